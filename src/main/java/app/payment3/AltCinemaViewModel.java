package app.payment3;

import app.forms.ValidatedValue;
import kotlin.jvm.functions.Function1;

/**
 * Mapping function that SavePaymentState (kind 0) hands to its state flows: kind 16 turns the
 * checked state into the field's text, kind 17 turns that text into the field's complete value.
 */
public final class AltCinemaViewModel implements Function1<Object, Object> {

    public final int kind;

    public AltCinemaViewModel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 16:
                // The text that SavePaymentState.setText parses back.
                return String.valueOf((Boolean) value);
            case 17:
                // A checkbox is always complete, checked or not.
                return new ValidatedValue((String) value, true);
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
