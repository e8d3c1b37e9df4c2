/*
 * Stores text field parameters and, on each invoke, forwards them with the composer and three flag
 * values to SheetComposables.textFieldContent.
 */
package paymentsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {

    public final j2.p_2 value;
    public final float weight;
    public final boolean enabled;
    public final boolean focused;
    public final boolean error;
    public final boolean readOnly;
    public final boolean singleLine;
    public final int maxLines;
    public final Integer minLines;
    public final boolean enabledKeyboard;
    public final String label;
    public final int titleRes;
    public final Function0 leading;
    public final String hint;
    public final Function0 trailing;
    public final String placeholder;
    public final int hintRes;
    public final int flags;

    /**
     * The constructor puts hint before leading and placeholder before trailing, unlike the field
     * order. label, hint and placeholder are all Strings, and leading and trailing are both
     * Function0, so a swap compiles but shows the wrong text or runs the wrong callback.
     */
    public TextFieldContent(
            j2.p_2 value,
            float weight,
            boolean enabled,
            boolean focused,
            boolean error,
            boolean readOnly,
            boolean singleLine,
            int maxLines,
            Integer minLines,
            boolean enabledKeyboard,
            String label,
            String hint,
            Function0 leading,
            String placeholder,
            Function0 trailing,
            int titleRes,
            int hintRes,
            int flags
    ) {
        this.value = value;
        this.weight = weight;
        this.enabled = enabled;
        this.focused = focused;
        this.error = error;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.enabledKeyboard = enabledKeyboard;
        this.label = label;
        this.hint = hint;
        this.leading = leading;
        this.placeholder = placeholder;
        this.trailing = trailing;
        this.titleRes = titleRes;
        this.hintRes = hintRes;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // titleRes has its low bit forced on before x1.w_2.D, so 4 becomes 5. hintRes goes through
        // D unchanged, and flags is forwarded raw as the last argument.
        int updateChangedFlags = x1.w_2.D(titleRes | 1);
        int updateChangedFlags2 = x1.w_2.D(hintRes);
        // The argument order matches the constructor order exactly, so the constructor and this
        // call must be changed together.
        SheetComposables.textFieldContent(
                value,
                weight,
                enabled,
                focused,
                error,
                readOnly,
                singleLine,
                maxLines,
                minLines,
                enabledKeyboard,
                label,
                hint,
                leading,
                placeholder,
                trailing,
                composer,
                updateChangedFlags,
                updateChangedFlags2,
                flags
        );
        return Unit.INSTANCE;
    }
}
