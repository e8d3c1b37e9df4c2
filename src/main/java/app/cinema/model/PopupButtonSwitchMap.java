/*
 * Table from a popup button type's ordinal to a case number, built once at class load: PRIMARY
 * maps to 1, CANCEL to 2, and any other type stays 0.
 */
package app.cinema.model;

import com.teldarex.trinum.trinumdal.models.PopupButtonsGroupModel;

public abstract class PopupButtonSwitchMap {
    public static final int[] $SwitchMap$com$teldarex$trinum$trinumdal$models$PopupButtonsGroupModel$ButtonModel$Type;

    // Constants missing at runtime are left unmapped.
    static {
        // The array is sized by values().length, so every ordinal of the enum as loaded is in
        // range, even if more constants exist.
        int[] iArr = new int[PopupButtonsGroupModel.ButtonModel.Type.values().length];
        try {
            iArr[PopupButtonsGroupModel.ButtonModel.Type.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PopupButtonsGroupModel.ButtonModel.Type.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$teldarex$trinum$trinumdal$models$PopupButtonsGroupModel$ButtonModel$Type = iArr;
    }
}
