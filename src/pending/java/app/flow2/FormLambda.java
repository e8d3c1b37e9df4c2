/*
 * Composable body of a form section. It renders a text row whose modifier carries a focus callback
 * remembered against visibleState. Only when the model is expanded does it add a button with its
 * own callback remembered against expandedState. It ends with a padded progress indicator. The
 * model's readOnly and expanded flags and the text length set the row's options, and the whole
 * body is skipped when the call allows it.
 */
package app.flow2;

import app.checkout.CheckoutContent;
import app.payment3.FieldState;
import app.payment3.PaymentField;
import app.payment3.ScopedCallback;
import app.payment3.TextValue;

import app.ui.HistoryEntry;

import kotlin.Unit;

import lambdas.ComposableLambdas;

import ui.Modifier2;
import ui.ModifierChain;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.Composables;
import runtime.Marker;
import runtime.MutableState;

import progress.ProgressRenderer;
import widgets.TextRenderer;

public final class FormLambda implements Function2<Object, Object, Object> {

    public final TextValue text;

    public final FormModel model;

    public final FieldState fieldState;

    public final MutableState expandedState;

    public final MutableState visibleState;

    public FormLambda(MutableState visibilityState, FormModel model, TextValue text, MutableState expandedState, FieldState fieldState) {

        this.visibleState = visibilityState;

        this.model = model;

        this.text = text;

        this.expandedState = expandedState;

        this.fieldState = fieldState;
    }

    @Override
    public final Object invoke(Object visibilityState, Object expandedState) {

        Composer composer = (Composer) visibilityState;

        // Skips when the low two bits of the second argument are 2 and the composer is skipping; 6
        // & 3 = 2 skips.
        if ((((Number) expandedState).intValue() & 3) != 2 || !composer.skipping()) {

            float spacing = 4;

            visibilityState = Modifier2.INSTANCE;

            ModifierChain finalPadding = androidx.compose.foundation.layout.a_2.j((Modifier2) visibilityState, 0.0f, spacing, 1);

            // Each remembered callback sits in its own replaceable group with a fixed key, so the
            // cached slot matches the right callback. Every start must meet its end, including the
            // outer group around the expanded check.
            composer.startReplaceableGroup(1675599661);

            MutableState state = this.visibleState;

            boolean changed = composer.changed(state);

            Object value = composer.rememberedValue();

            Marker marker = Composables.EMPTY;

            // The callback is rebuilt only when visibleState changed or the slot holds the EMPTY
            // marker.
            if (changed || value == marker) {

                value = new ScopedCallback(state,4);

                composer.updateRememberedValue(value);
            }

            Function1 kFunction = (Function1) value;

            composer.endReplaceableGroup(false);

            ModifierChain focusedModifier = androidx.compose.ui.focus.a_2.c(finalPadding, kFunction);

            // editable is the negation of readOnly; focusable copies expanded and also decides
            // whether the button is drawn.
            boolean editable = !this.model.readOnly;

            boolean focusable = this.model.expanded;

            // The current value of visibleState is cast to Boolean, so a value of another type
            // fails here.
            boolean booleanValue = (Boolean) state.getValue();

            boolean singleLine = true;

            // singleLine stays true only for zero-length text; one character turns it false.
            if (this.text.text.length() != 0) {

                singleLine = false;
            }

            // a is 6 when expanded and 7 otherwise.
            int a = focusable ? 6 : 7;

            TextRenderer.render(editable, this.text, focusedModifier, null, booleanValue, singleLine, null, a, composer, 64);

            // The outer group wraps the conditional button so the group structure is the same
            // whether or not the button is emitted.
            composer.startReplaceableGroup(1675616459);

            if (focusable) {

                composer.startReplaceableGroup(1675620972);

                state = this.expandedState;

                changed = composer.changed(state);

                value = composer.rememberedValue();

                if (changed || value == marker) {

                    value = new ScopedCallback(state,5);

                    composer.updateRememberedValue(value);
                }

                kFunction = (Function1) value;

                composer.endReplaceableGroup(false);

                // The button modifier starts from a fresh Modifier2 rather than the row's
                // modifier, then gets a padding of 8.
                value = androidx.compose.ui.focus.a_2.c(Modifier2.INSTANCE, kFunction);

                value = androidx.compose.foundation.layout.a_2.j((ModifierChain) value, 0.0f, 8, 1);

                // After the reassignment, state is expandedState, so this reads its value, not
                // that of visibleState.
                boolean booleanValue2 = (Boolean) state.getValue();

                FieldState fieldState = this.fieldState;

                // The button content is a composable lambda built from a CheckoutContent with mode
                // 7, the model and the field state.
                PaymentField.renderButton((ModifierChain) value, fieldState, booleanValue2, ComposableLambdas.composableLambda(-728414982, new CheckoutContent(7, this.model, fieldState), composer), composer, 24576, 8);
            }

            composer.endReplaceableGroup(false);

            // visibilityState is reused as a local that holds Modifier2.INSTANCE, not the state
            // passed in; it gets 1.0f and then paddings 8 and 16.
            visibilityState = androidx.compose.foundation.layout.c_2.c((Modifier2) visibilityState, 1.0f);

            finalPadding = androidx.compose.foundation.layout.a_2.l((ModifierChain) visibilityState, 0.0f, 8, 0.0f, 16, 5);

            ProgressRenderer.render(HistoryEntry.Full, finalPadding, 3, composer, 54);
        }
        else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
