package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Mapping function that app.payment3.SavePaymentState (kind 1) hands to its checked-state flow:
 * kind 19 turns the checked state into the field's text.
 */
public final class ParcelCallback implements Function1<Object, Object> {

    public final int kind;

    public ParcelCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 19:
                // The text that SavePaymentState.setText parses back.
                return String.valueOf((Boolean) value);
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
