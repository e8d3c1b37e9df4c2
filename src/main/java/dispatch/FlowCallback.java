package dispatch;

import app.forms.ValidatedValue;
import kotlin.jvm.functions.Function2;

/**
 * Combining function that app.payment3.SavePaymentState (kind 1) hands to its options flow: kind
 * 23 joins whether the field is complete and its text into the field's value.
 */
public final class FlowCallback implements Function2<Object, Object, Object> {

    public final int kind;

    public FlowCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object complete, Object text) {
        switch (this.kind) {
            case 23:
                return new ValidatedValue((String) text, (Boolean) complete);
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
