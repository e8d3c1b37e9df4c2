/*
 * Stores the arguments for one of seven composable calls and replays that call when invoked with a
 * composer and a changed-flags value. The int kind picks the target. Kinds 0 and 1 are fixed by
 * their own constructors, and the other two constructors take the kind as their last argument.
 * invoke casts first and second to the types its target expects, so an object built with the wrong
 * kind fails with ClassCastException. Every target receives the stored flag and the stored code
 * with bit 0 set, and invoke always returns Unit.INSTANCE.
 */
package app.payment3;

import android.content.Context;
import app.signup.ui.UiHelpers;
import app.tracking.codeless.StringDecoder;
import app.ui3.AppUiUtils;
import kotlin.Unit;
import forms.DecodeSource;
import forms.InputSource;
import forms.SaveState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ContentLambda;
import messages.StringUtilsKt;
import paymentsheet.UpdateFlags;
import paymentsheet.UpdateFlagsHost;
import paymentsheet.UpdateHandler;
import runtime.GroupFlags;

// Re-invokes the composable selected by kind with the stored arguments.
public final class ComposableWrapper implements Function2<Object, Object, Object> {

    /**
     * Values 0 to 5 pick a specific target, and any other value runs the default target.
     */
    public final int kind;
    public final Object first;

    public final Object second;
    public final boolean flag;

    /**
     * Passed to the target as updateChangedFlags(code | 1), so bit 0 is always set: code 6 becomes
     * 7, and code 7 stays 7.
     */
    public final int code;

    public ComposableWrapper(j2.p_2 modifierChain, es.o0_2 historyEntry, boolean z, int i) {
        this.kind = 0;
        this.first = modifierChain;
        this.second = historyEntry;
        this.flag = z;
        this.code = i;
    }

    /**
     * The parameters run first, flag, second, then code, and the kind comes last.
     */
    public ComposableWrapper(Object first, boolean z, Object second, int i, int i2) {
        this.kind = i2;
        this.first = first;
        this.flag = z;
        this.second = second;
        this.code = i;
    }

    /**
     * Stores the modifier chain as first and the field state as second, with the kind as the last
     * argument.
     */
    public ComposableWrapper(boolean z, FormFieldState formFieldState, j2.p_2 modifierChain, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.second = formFieldState;
        this.first = modifierChain;
        this.code = i;
    }

    public ComposableWrapper(boolean z, Function0<Object> supplier, ContentLambda content, int i) {
        this.kind = 1;
        this.flag = z;
        this.first = supplier;
        this.second = content;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                ((Number) obj2).intValue();
                AppUiUtils.BacsMandateCheckboxHost((j2.p_2) this.first, (es.o0_2) this.second, this.flag, composer, GroupFlags.updateChangedFlags(this.code | 1));
                break;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                android.support.v4.media.session.a_2.u(this.flag, (Function0<Object>) this.first, (ContentLambda) this.second, composer2, GroupFlags.updateChangedFlags(this.code | 1));
                break;
            case 2:
                x1.o_2 composer3 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                StringDecoder.decode(this.flag, (DecodeSource) this.second, (j2.p_2) this.first, composer3, GroupFlags.updateChangedFlags(this.code | 1));
                break;
            case 3:
                x1.o_2 composer4 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                UiHelpers.SaveForFutureCheckbox(this.flag, (SaveState) this.second, (j2.p_2) this.first, composer4, GroupFlags.updateChangedFlags(this.code | 1));
                break;
            case 4:
                x1.o_2 composer5 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                StringUtilsKt.formatMessage(this.flag, (InputSource) this.second, (j2.p_2) this.first, composer5, GroupFlags.updateChangedFlags(this.code | 1));
                break;
            case 5:
                x1.o_2 composer6 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                UpdateFlags.apply((UpdateFlagsHost) this.first, this.flag, (ContentLambda) this.second, composer6, GroupFlags.updateChangedFlags(this.code | 1));
                break;
            // Reached for kind 6 and for every other value not listed above.
            default:
                x1.o_2 composer7 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                android.support.v4.media.session.a_2.g((UpdateHandler) this.first, this.flag, (Context) this.second, composer7, GroupFlags.updateChangedFlags(this.code | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
