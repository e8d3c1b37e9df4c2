/*
 * Base for payment-method options that act as a TrackingEvent. Label and text are fixed at
 * construction, and isVisible is final and returns false for every subclass.
 */
package app.payment.ui;

import app.text.TextResource;
import app.text.TextValue;
import app.tracking.TrackingEvent;

public abstract class PaymentMethodOption implements TrackingEvent {
    public final String label;
    public final TextResource text;

    public PaymentMethodOption(String label, TextResource text) {
        this.label = label;
        this.text = text;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final TextValue getText() {
        // The stored TextResource is returned as the interface's TextValue type.
        return this.text;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }
}
