/*
 * Static holders for four provider switches with ids 26 to 29 and three singleton providers.
 * Provider ids 0, 1 and 2 select the embedded mode, usage key set and dispatcher branches of get.
 */
package app.payment5;

import app.model.ProviderSwitch;

public abstract class PaymentAnalyticsKeys {
    public static final ProviderSwitch providerSwitch26 = new ProviderSwitch(26);
    public static final ProviderSwitch providerSwitch27 = new ProviderSwitch(27);
    public static final ProviderSwitch providerSwitch28 = new ProviderSwitch(28);
    public static final ProviderSwitch providerSwitch29 = new ProviderSwitch(29);
    public static final PaymentSingletonProvider modeProvider = new PaymentSingletonProvider(0);
    public static final PaymentSingletonProvider productUsageProvider = new PaymentSingletonProvider(1);
    public static final PaymentSingletonProvider uiContextProvider = new PaymentSingletonProvider(2);
}
