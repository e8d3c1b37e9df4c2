/*
 * Defers one of five controls, each taking a target value, an enabled flag, a callback and the
 * composer. kind picks both the call and the types. Kind 0 uses a ValidationResultBase with
 * FormComponents.showSelector, and kind 1 a DropdownModel with showDropdown. Kind 2 uses a
 * ChipItem with ChipGroup.show, kind 3 a String with a static helper, and any other kind a
 * ChallengeData with UiHelpers.ChallengeWebView. Kinds 0, 1 and the default treat the callback as
 * a Function1, while kinds 2 and 3 treat it as a Function0.
 */
package app.payment3;

import app.ui.ChipGroup;
import app.ui.ChipItem;
import app.signup.ui.UiHelpers;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.challenge.ChallengeData;

public final class SwitchLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final Object target;

    public final boolean enabled;

    public final FunctionReference callback;

    /**
     * The fourth argument is not kept, and kind is the last argument. The caller must pair the
     * target and callback types with kind, because invoke casts them without checks.
     */
    public SwitchLambda(Object obj, boolean z, FunctionReference functionReference, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.enabled = z;
        this.callback = functionReference;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Function1 function1;
        int kind = this.kind;
        // The second argument must be a non-null Integer. Null throws NullPointerException and any
        // other type throws ClassCastException, before kind is examined.
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int i = ComposerKt.updateChangedFlags(1);
                ValidationResultBase validationResultBase = (ValidationResultBase) this.target;
                // callback is declared as FunctionReference but is cast to Function1 or Function0<Object>
                // per branch. The stored reference must implement whichever interface its kind
                // needs.
                Function1 function12 = (Function1) this.callback;
                composer = composer2;
                function1 = function12;
                FormComponents.showSelector(validationResultBase, this.enabled, function1, composer, i);
                break;
            case 1:
                int i2 = ComposerKt.updateChangedFlags(1);
                DropdownModel dropdownModel = (DropdownModel) this.target;
                Function1 function13 = (Function1) this.callback;
                composer = composer2;
                function1 = function13;
                FormComponents.showDropdown(dropdownModel, this.enabled, function1, composer, i2);
                break;
            case 2:
                // Only kind 2 uses 7 as the value given to updateChangedFlags; every other kind
                // uses 1.
                int i3 = ComposerKt.updateChangedFlags(7);
                ChipItem chipItem = (ChipItem) this.target;
                Function0<Object> supplier = (Function0<Object>) this.callback;
                composer = composer2;
                ChipGroup.show(chipItem, this.enabled, supplier, composer, i3);
                break;
            case 3:
                int i4 = ComposerKt.updateChangedFlags(1);
                String str = (String) this.target;
                Function0<Object> supplier2 = (Function0<Object>) this.callback;
                composer = composer2;
                android.support.v4.media.session.a_2.d(str, this.enabled, supplier2, composer, i4);
                break;
            // Any kind outside 0 to 3 reaches this branch, such as kind 4 or 9.
            default:
                int i5 = ComposerKt.updateChangedFlags(1);
                ChallengeData challengeData = (ChallengeData) this.target;
                Function1 function14 = (Function1) this.callback;
                composer = composer2;
                function1 = function14;
                UiHelpers.ChallengeWebView(challengeData, this.enabled, function1, composer, i5);
                break;
        }
        return Unit.INSTANCE;
    }
}
