/*
 * Table from a popup text style's ordinal to a case number, built once at class load: TITLE maps
 * to 1, BODY to 2, SMALL_PRINT to 3, and any other style stays 0.
 */
package app.cinema.model;

import com.teldarex.trinum.trinumdal.models.PopupTextModel;

public abstract class PopupTextStyleSwitchMap {
    public static final int[] $SwitchMap$com$teldarex$trinum$trinumdal$models$PopupTextModel$Style;

    // Constants missing at runtime are left unmapped.
    static {
        // Sizing by values().length keeps every loaded ordinal in range, including constants not
        // listed below.
        int[] iArr = new int[PopupTextModel.Style.values().length];
        try {
            iArr[PopupTextModel.Style.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PopupTextModel.Style.BODY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PopupTextModel.Style.SMALL_PRINT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$teldarex$trinum$trinumdal$models$PopupTextModel$Style = iArr;
    }
}
