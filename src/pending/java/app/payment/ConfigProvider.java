/*
 * Source of a Customization; implementers decide how it is obtained.
 */
package app.payment;

import app.customization.Customization;

public interface ConfigProvider {
    Customization getCustomization();
}
