/*
 * Composable that lays out one payment field. It pads a base modifier, attaches the callbacks and
 * a focus callback remembered against valueState, then renders the field with a style number and a
 * highlight flag taken from the form state. When the call allows skipping it jumps to the group
 * end instead.
 */
package app.flow2;

import app.dispatch6.Callbacks;

import app.payment3.FieldState;
import app.payment3.PaymentField;
import app.payment3.ScopedCallback;

import kotlin.Unit;

import ui.Modifier2;
import ui.ModifierChain;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.Composables;
import runtime.MutableState;

public final class FieldsLambda implements Function2<Object, Object, Object> {

    public final Callbacks callbacks;

    public final MutableState valueState;

    public final FormState formState;

    public final boolean hasInput;

    public final boolean hasFocus;

    public final FieldState fieldState;

    public FieldsLambda(Callbacks callbacks, MutableState messageState, FormState actionServer, boolean callbacks2, boolean hasInput, FieldState callbacks3) {

        this.callbacks = callbacks;

        this.valueState = messageState;

        this.formState = actionServer;

        this.hasInput = callbacks2;

        this.hasFocus = hasInput;

        this.fieldState = callbacks3;
    }

    @Override
    public final Object invoke(Object hasFocus, Object instance) {

        Composer composer = (Composer) hasFocus;

        // Skips only when the low two bits of the second argument equal 2 and the composer is
        // skipping; for example 6 & 3 = 2 skips, and 5 & 3 = 1 renders.
        if ((((Number) instance).intValue() & 3) != 2 || !composer.skipping()) {

            float spacing = 4;

            hasFocus = Modifier2.INSTANCE;

            ModifierChain finalPadding = androidx.compose.foundation.layout.a_2.j((Modifier2) hasFocus, 0.0f, spacing, 1);

            ModifierChain modifier0 = androidx.compose.ui.focus.a_2.b(finalPadding, this.callbacks);

            // The callback is cached in the composer's slot and rebuilt only when valueState
            // changed or nothing is remembered yet, so recompositions reuse one instance. Start
            // and end of the group must stay paired.
            composer.startReplaceableGroup(-101211456);

            MutableState state = this.valueState;

            boolean changed = composer.changed(state);

            Object value = composer.rememberedValue();

            if (changed || value == Composables.EMPTY) {

                value = new ScopedCallback(state, 3);

                composer.updateRememberedValue(value);
            }

            Function1 kFunction = (Function1) value;

            composer.endReplaceableGroup(false);

            ModifierChain modifierWithFocus = androidx.compose.ui.focus.a_2.c(modifier0, kFunction);

            FormState inputState = FormState.InputtingRemainingFields;

            FormState state2 = this.formState;

            // a is 6 while the form is in InputtingRemainingFields and 7 in any other state.
            int a = state2 == inputState ? 6 : 7;

            boolean inputLight = true;

            // inputLight needs both hasInput and hasFocus true and the form outside
            // VerifyingEmail; true, true and VerifyingEmail give false.
            if (!this.hasInput || !this.hasFocus || FormState.VerifyingEmail == state2) {

                inputLight = false;
            }

            PaymentField.render(this.fieldState, inputLight, a, modifierWithFocus, null, 0, 0, null, false, false, composer, 0, 1008);
        }
        else {

            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
