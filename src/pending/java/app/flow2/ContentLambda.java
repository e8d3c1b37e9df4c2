/*
 * Composable content callback with two shapes, chosen by the constructor. Mode 0 holds field
 * state, form state and callbacks and renders through Logger2.render. Mode 1 holds a String, a
 * SheetConfig and a Function0 and renders through UpdateFlags.apply. Both pass the enabled and
 * focused flags and the Composer given as the first argument, and both return Unit.
 */
package app.flow2;

import app.dispatch6.Callbacks;

import app.payment3.FieldState;

import kotlin.Unit;

import widgets.Logger2;

import paymentsheet.SheetConfig;
import paymentsheet.UpdateFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

public final class ContentLambda implements Function2<Object, Object, Object> {

    /**
     * mode decides how invoke casts the untyped state, handler and callback fields; a value of the
     * wrong type fails with ClassCastException there.
     */
    public final int mode;

    public final boolean enabled;

    public final boolean focused;

    public final Object state;

    public final Object handler;

    public final Object callback;

    /**
     * Sets mode 1, with the text in state, the config in handler and the function in callback.
     */
    public ContentLambda(String text, SheetConfig callback, boolean enabled, boolean focused, Function0<Object> flags, int i) {

        this.mode = 1;

        this.state = text;

        this.handler = callback;

        this.enabled = enabled;

        this.focused = focused;

        this.callback = flags;
    }

    /**
     * Sets mode 0, with the FieldState in state, the FormState in handler and the Callbacks in
     * callback.
     */
    public ContentLambda(boolean enabled, boolean focused, FieldState state, FormState booleanValue2, Callbacks handler, int i) {

        this.mode = 0;

        this.enabled = enabled;

        this.focused = focused;

        this.state = state;

        this.handler = booleanValue2;

        this.callback = handler;
    }

    @Override
    public final Object invoke(Object handler, Object thisArg) {

        // Any mode other than 0 falls to default and is handled as mode 1.
        switch (this.mode) {

            case 0:

                FieldState fieldState = (FieldState) this.state;

                FormState fieldState2 = (FormState) this.handler;

                Callbacks buttonstatelistener = (Callbacks) this.callback;

                // The next line only checks that the second argument is a non-null Integer; its
                // value is not read.
                Composer composer = (Composer) handler;

                ((Integer) thisArg).getClass();

                // Each branch derives its key from its own constant, 24577 here and 1 in the other
                // mode.
                int key = ComposerKt.getCompositionKey(24577);

                Logger2.render(this.enabled, this.focused, fieldState, fieldState2, buttonstatelistener, composer, key);

                break;

            default:

                composer = (Composer) handler;

                ((Integer) thisArg).getClass();

                key = ComposerKt.getCompositionKey(1);

                // In mode 1 the same fields hold the String, SheetConfig and Function0<Object> from the
                // other constructor.
                UpdateFlags.apply((String) this.state, (SheetConfig) this.handler, this.enabled, this.focused, (Function0<Object>) this.callback, composer, key);

                break;
        }
        return Unit.INSTANCE;
    }
}
