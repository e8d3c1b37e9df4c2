/*
 * Function that builds a fresh ShippingState from the captured source, formatter and flag values
 * plus the owner's current active flag. On every call it also wraps the enabled flag, the owner
 * and the field formatter into a new FormatConfig.
 */
package app.checkout2;

import kotlin.jvm.functions.Function1;

import sources.StateSource;

import formatting.FormatConfig;

import textformat.TextFormatter;

import paymentsheet.ShippingState;

public final class CheckoutStateMapper implements Function1 {
    public final StateSource $state;
    public final boolean $supported;
    public final TextFormatter $formatter;
    public final boolean $nested;
    public final BillingReflection owner;
    public final boolean $enabled;
    public final TextFormatter $fieldFormatter;

    public CheckoutStateMapper(StateSource stateSource, boolean supported, TextFormatter formatter, boolean nested,
            BillingReflection billingReflection, boolean enabled, TextFormatter fieldFormatter) {
        this.$state = stateSource;
        this.$supported = supported;
        this.$formatter = formatter;
        this.$nested = nested;
        this.owner = billingReflection;
        this.$enabled = enabled;
        this.$fieldFormatter = fieldFormatter;
    }

    @Override
    public final Object invoke(Object p1) {
        return invoke((ShippingState) p1);
    }

    /**
     * The incoming formValues is not read. The result depends only on the captured fields and on
     * owner.active at the time of the call.
     */
    public final ShippingState invoke(ShippingState formValues) {
        boolean enabled = this.$enabled;
        BillingReflection billingReflection = this.owner;
        TextFormatter fieldFormatter = this.$fieldFormatter;
        FormatConfig config = new FormatConfig(enabled, billingReflection, fieldFormatter);
        // Read at call time rather than captured, so a change to owner.active after construction
        // shows up in the next result.
        boolean active = billingReflection.active;
        StateSource wrapper = this.$state;
        boolean supported = this.$supported;
        TextFormatter formatter = this.$formatter;
        boolean nested = this.$nested;
        return new ShippingState(wrapper, supported, config, formatter, nested, active);
    }
}
