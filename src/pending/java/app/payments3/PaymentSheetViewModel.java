/*
 * Holds what a payment sheet screen works with, unchanged from construction: a repository, an
 * analytics event factory, the payment configuration, the publishable key and client secret, and
 * the saved state handle.
 */
package app.payments3;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.m1_2;

import app.api.Repository;

import app.config.PaymentConfig;

import app.payments.analytics.AnalyticsEventFactory;

public final class PaymentSheetViewModel extends m1_2 {
    public final Repository repository;
    public final AnalyticsEventFactory eventReporter;
    public final PaymentConfig paymentConfig;
    /**
     * This constructor does not check either key string for null or format.
     */
    public final String publishableKey;
    public final String clientSecret;
    public final d1_2 savedStateHandle;

    public PaymentSheetViewModel(Repository repository, AnalyticsEventFactory eventReporter, PaymentConfig paymentConfig, String publishableKey, String clientSecret, d1_2 savedStateHandle) {
        super();
        this.repository = repository;
        this.eventReporter = eventReporter;
        this.paymentConfig = paymentConfig;
        this.publishableKey = publishableKey;
        this.clientSecret = clientSecret;
        this.savedStateHandle = savedStateHandle;
    }
}
