/*
 * Content lambda that draws one digit box of a one-time-code input, with digitIndex selecting the
 * box's flow from the holder's digit flows. It observes that digit's flow and builds a modifier
 * chain with focus-change, key and focusable handlers. Only digit 0 also gets the focus requester
 * and SMS code autofill. It then passes the observed text and the stored settings to
 * OtpComposables.otpField. Each handler is kept in the composer's remembered slots and rebuilt
 * only when its inputs change.
 */
package app.payment3;

import app.dispatch2.FunctionReferenceAdapter;
import app.dispatch6.FocusController;
import app.dispatch6.FocusRequesterRef;
import collections.CollectionUtils;
import components.AutofillModifiers;
import components.OtpComposables;
import kotlin.Unit;
import dispatch.TextStyleHolder;
import flows.FlowSource;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import ui.Modifier2;
import ui.ModifierChain;
import reflection.DigitCallback;
import runtime.ColorSet;
import runtime.Composables;
import runtime.ObservedState;
import semantics.FocusHelper;
import view.AutofillHint;

public final class OtpFieldContent implements Function2<Object, Object, Object> {

    public final OtpStateHolder state;
    /**
     * Position of this box, which must be a valid index into the holder's digits list, or get
     * throws.
     */
    public final int digitIndex;
    public final boolean autofillEnabled;
    public final FocusController focusController;
    public final FocusRequesterRef focusRequester;
    public final TextStyleHolder textStyle;
    public final boolean enabled;
    public final CinemaState keyboardOptions;
    public final String label;
    public final ColorSet colors;

    public OtpFieldContent(OtpStateHolder otpStateHolder, int i, boolean z, FocusController focusController, FocusRequesterRef focusRequesterRef, TextStyleHolder textStyleHolder, boolean z2, CinemaState cinemaState, String str, ColorSet colorSet) {
        this.state = otpStateHolder;
        this.digitIndex = i;
        this.autofillEnabled = z;
        this.focusController = focusController;
        this.focusRequester = focusRequesterRef;
        this.textStyle = textStyleHolder;
        this.enabled = z2;
        this.keyboardOptions = cinemaState;
        this.label = str;
        this.colors = colorSet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        int flags = ((Number) obj2).intValue();
        // Skips only when the low two bits of flags equal 2 and the composer can skip; otherwise
        // the box is built.
        if ((flags & 3) != 2 || !composer.isSkipping()) {
            Modifier2 modifier20 = Modifier2.INSTANCE;
            OtpStateHolder otpStateHolder = this.state;
            ArrayList digits = otpStateHolder.queue.digits;
            int i = this.digitIndex;
            // Current text of this digit, observed from its flow
            ObservedState mutableState = com.bumptech.glide.e_2.j((FlowSource) digits.get(i), composer, 0);
            ModifierChain modifier22 = androidx.compose.foundation.layout.c_2.d(modifier20, 56);
            // The focus handler is rebuilt only when the digit index, the autofill flag or the
            // colors value changes.
            composer.startReplaceGroup(448330171);
            boolean indexChanged = composer.changed(i);
            boolean z = this.autofillEnabled;
            boolean focusInputsChanged = indexChanged | composer.changed(z) | composer.changed(this.colors);
            // A remembered slot equal to Composables.Empty holds nothing yet, so the handler is
            // also created on first composition.
            Object next = composer.rememberedValue();
            Object Empty = Composables.Empty;
            if (focusInputsChanged || next == Empty) {
                next = new OtpFocusChanged(i, z, this.colors);
                composer.updateRememberedValue(next);
            }
            Function1 function1 = (Function1) next;
            // Each startReplaceGroup in this method is closed by an endReplaceGroup on every path,
            // including the digit-0 branch below.
            composer.endReplaceGroup(false);
            ModifierChain modifier23 = androidx.compose.ui.focus.a_2.c(modifier22, function1);
            composer.startReplaceGroup(448341356);
            // The key handler captures the index, the focus controller, the state holder and the
            // observed digit state, so a change to any of them creates a new handler.
            boolean keyInputsChanged = composer.changed(i) | composer.changedInstance(mutableState);
            FocusController focusController = this.focusController;
            boolean keyHandlerChanged = keyInputsChanged | composer.changed(focusController) | composer.changed(otpStateHolder);
            Object next2 = composer.rememberedValue();
            if (keyHandlerChanged || next2 == Empty) {
                next2 = new OtpKeyHandler(i, focusController, otpStateHolder, mutableState);
                composer.updateRememberedValue(next2);
            }
            Function1 function12 = (Function1) next2;
            composer.endReplaceGroup(false);
            // The key handler wraps the focus-change chain, and the string "OTP-" plus the index
            // is added to it, so digit 2 gets "OTP-2".
            ModifierChain modifier24 = androidx.compose.ui.platform.a_2.a(androidx.compose.ui.input.key.a_2.b(modifier23, function12), "OTP-" + i);
            composer.startReplaceGroup(448364464);
            Object next3 = composer.rememberedValue();
            // This value has no inputs, so it is created once and then reused for as long as the
            // slot lives.
            if (next3 == Empty) {
                next3 = new AltCinemaViewModel(10);
                composer.updateRememberedValue(next3);
            }
            composer.endReplaceGroup(false);
            ModifierChain modifierFocusable = FocusHelper.focusable(modifier24, false, (Function1) next3);
            // The group is opened for every digit, so the group structure is the same whether or
            // not the branch runs.
            composer.startReplaceGroup(448366354);
            // Only the first digit takes the initial focus and the SMS code autofill
            if (i == 0) {
                ModifierChain modifierFocusRequester = androidx.compose.ui.focus.a_2.b(modifierFocusable, this.focusRequester);
                List autofillHints = CollectionUtils.singletonList(AutofillHint.SmsOtpCode);
                FlowOwnerHolder flowOwnerHolder = otpStateHolder.queue;
                composer.startReplaceGroup(448374772);
                boolean holderChanged = composer.changed(flowOwnerHolder);
                Object next4 = composer.rememberedValue();
                if (holderChanged || next4 == Empty) {
                    // Binds onAutofillDigit on the digit queue and is rebuilt only when that queue
                    // object changes.
                    next4 = new FunctionReferenceAdapter(1, flowOwnerHolder, FlowOwnerHolder.class, "onAutofillDigit", "onAutofillDigit(Ljava/lang/String;)V", 0, 13);
                    composer.updateRememberedValue(next4);
                }
                DigitCallback digitCallback = (DigitCallback) next4;
                composer.endReplaceGroup(false);
                // For digit 0 the autofill chain replaces the plain focusable chain that is passed
                // to otpField.
                modifierFocusable = AutofillModifiers.withAutofill(modifierFocusRequester, autofillHints, (Function1) digitCallback, composer, 48);
            }
            composer.endReplaceGroup(false);
            // The observed value is cast to String, and the stored index, controller and settings
            // are passed through unchanged.
            OtpComposables.otpField((String) mutableState.getValue(), this.autofillEnabled, this.textStyle, this.state, this.digitIndex, this.focusController, modifierFocusable, this.enabled, this.keyboardOptions, this.label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
