/*
 * Holds one shared static TaggedDispatcher, built once at class load from a BillingCacheMaps of 18
 * and the value 1.
 */
package app.payment.config;

import app.compose2.BillingCacheMaps;

import app.dispatch7.TaggedDispatcher;

public abstract class PaymentConfig {

    public static final TaggedDispatcher defaultIcons = new TaggedDispatcher(new BillingCacheMaps(18), 1);

}
