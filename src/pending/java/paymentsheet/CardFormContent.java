/*
 * Stores card form parameters and, on each invoke with a composer, passes them unchanged to
 * ConfirmationMapper.cardForm. A value computed from the fixed constant 4097 goes with them.
 */
package paymentsheet;

import confirmation.ConfirmationMapper;
import forms.Spec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardFormContent implements Function2 {

    public final float progress;
    public final String subtitle;
    public final int titleRes;
    public final String title;
    public final Spec icon;
    public final boolean enabled;
    public final boolean checked;
    public final boolean loading;
    public final String hint;
    public final j2.p_2 keyboard;
    public final Function0 shape;

    /**
     * The call below uses this parameter order, not the field declaration order. title, subtitle
     * and hint are all Strings, so swapping them here would compile but show the wrong text in the
     * wrong place.
     */
    public CardFormContent(
            float progress,
            int titleRes,
            String title,
            Spec icon,
            String subtitle,
            boolean enabled,
            boolean checked,
            boolean loading,
            String hint,
            j2.p_2 keyboard,
            Function0 shape,
            int unused
    ) {
        this.progress = progress;
        this.titleRes = titleRes;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.checked = checked;
        this.loading = loading;
        this.hint = hint;
        this.keyboard = keyboard;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = x1.w_2.D(4097);
        // The same stored values are forwarded on every invoke, and nothing is cached between
        // calls, so the constructor and this call must change together.
        ConfirmationMapper.cardForm(
                progress,
                titleRes,
                title,
                icon,
                subtitle,
                enabled,
                checked,
                loading,
                hint,
                keyboard,
                shape,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
