/*
 * Settings host that also exposes a state snapshot and a state flow.
 */
package app.payment3;

import flows.FlowSource;

public interface CheckoutState extends SettingsHost {
    CheckoutSnapshot getSnapshot();

    FlowSource getStateFlow();
}
