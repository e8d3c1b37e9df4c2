/*
 * Defers one of three rendering calls, each taking a target, some content, an enabled flag and an
 * action value; kind is fixed by the constructor used. The PhoneInputController constructor gives
 * kind 0 and PanelHelper.showPanel. The InputField constructor gives kind 1 and
 * LiveDataUtils.observe. The ActionOwner constructor gives kind 2 and SheetHelpers.showSheet.
 * target, content and action are stored as Object and cast back in invoke, so each branch depends
 * on its constructor having stored the matching types.
 */
package app.payment3;

import kotlin.Unit;
import app.painting.Painter;
import app.styles.ScreenState;
import ui.ModifierChain;
import action.ActionOwner;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.fields.InputField;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.panels.PanelHelper;
import app.sheets.SheetHelpers;
import app.livedata.LiveDataUtils;

public final class MultiLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final boolean enabled;

    public final Object content;

    public final int count;

    public final Object target;

    public final Object action;

    /**
     * Of the two trailing ints, only i2 is stored, as count; i is not kept.
     */
    public MultiLambda(ActionOwner actionOwner, ScreenState screenState, boolean z, Painter painter, int i, int i2) {
        this.kind = 2;
        this.target = actionOwner;
        this.content = screenState;
        this.enabled = z;
        this.action = painter;
        this.count = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                PhoneInputController phoneInputController = (PhoneInputController) this.target;
                ModifierChain modifierChain = (ModifierChain) this.content;
                Function0<Object> supplier = (Function0<Object>) this.action;
                Composer composer2 = composer;
                // Kinds 0 and 1 merge count with 1 into the flags argument. For example, a count
                // of 4 becomes 5 before updateChangedFlags.
                int i = ComposerKt.updateChangedFlags(this.count | 1);
                PanelHelper.showPanel(phoneInputController, modifierChain, this.enabled, supplier, composer2, i);
                break;
            case 1:
                InputField inputField = (InputField) this.target;
                EditorStyle editorStyle = (EditorStyle) this.action;
                ModifierChain modifierChain2 = (ModifierChain) this.content;
                Composer composer3 = composer;
                int i2 = ComposerKt.updateChangedFlags(this.count | 1);
                LiveDataUtils.observe(this.enabled, inputField, editorStyle, modifierChain2, composer3, i2);
                break;
            default:
                ActionOwner actionOwner = (ActionOwner) this.target;
                ScreenState screenState = (ScreenState) this.content;
                Painter painter = (Painter) this.action;
                Composer composer4 = composer;
                // Kind 2 instead uses the fixed value 3073 as the flags argument and passes count
                // as a separate last argument.
                int i3 = ComposerKt.updateChangedFlags(3073);
                SheetHelpers.showSheet(actionOwner, screenState, this.enabled, painter, composer4, i3, this.count);
                break;
        }
        return Unit.INSTANCE;
    }

    public MultiLambda(PhoneInputController phoneInputController, ModifierChain modifierChain, boolean z, Function0<Object> supplier, int i) {
        this.kind = 0;
        this.target = phoneInputController;
        this.content = modifierChain;
        this.enabled = z;
        this.action = supplier;
        this.count = i;
    }

    /**
     * The argument order differs from kind 0: the enabled flag comes first, the EditorStyle goes
     * to action and the ModifierChain goes to content.
     */
    public MultiLambda(boolean z, InputField inputField, EditorStyle editorStyle, ModifierChain modifierChain, int i) {
        this.kind = 1;
        this.enabled = z;
        this.target = inputField;
        this.action = editorStyle;
        this.content = modifierChain;
        this.count = i;
    }
}
