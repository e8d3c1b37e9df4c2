package app.payment3;

/**
 * getIcon returns a boxed Integer, so callers must allow for null.
 */
public interface Themed {
    wm.c_2 getTheme();

    boolean isSelected();

    Integer getIcon();

    /** The item's text. */
    resolvable.ResolvableString getLabel();

    /** Whether the item can be chosen. */
    boolean getEnabled();
}
