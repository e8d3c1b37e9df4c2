package app.models;

import com.cytatro.R;

/**
 * How a movie's ribbon is drawn: the theme attributes of its text and background colours. A
 * pre-sale session gets its own colours; DATE marks the release date of an upcoming movie.
 */
public enum SaleType {
    DEFAULT(R.attr.colorOnPrimary, R.attr.colorPrimary),
    PRESALE(R.attr.colorOnSecondary, R.attr.colorSecondary),
    DATE(R.attr.colorOnSurface, R.attr.colorSurface);

    public final int textColorAttr;
    public final int backgroundColorAttr;

    SaleType(int textColorAttr, int backgroundColorAttr) {
        this.textColorAttr = textColorAttr;
        this.backgroundColorAttr = backgroundColorAttr;
    }
}
