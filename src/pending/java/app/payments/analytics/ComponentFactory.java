/*
 * A dependency factory that builds one of two objects from eight providers, chosen by kind. Kind 0
 * builds a PaymentAnalyticsTracker, and any other kind builds a CheckoutViewModel. Each get()
 * reads all eight providers once, in field order, casts each value to the type its branch expects,
 * and returns a new instance. What each provider must supply depends on kind, not on the field
 * names.
 */
package app.payments.analytics;

import android.content.Context;

import java.util.Set;

import app.forms.ItemHolder;
import checkout.CheckoutViewModel;
import app.payment5.ConfirmationRepository;
import confirmation.ConfirmationRequest;
import app.sheet.di.ConfirmationViewModel;

import constants.StripeLogger;

import kotlinx.coroutines.CoroutineScope;

import dispatching.CoroutineContextBase;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function0;

import domain.PaymentRepository;

import inject.Factory;
import inject.Provider2;

public final class ComponentFactory implements Factory {
    /**
     * 0 selects the tracker branch, and any other value selects the checkout view model branch.
     */
    public final int kind;

    public final Provider2 contextProvider;
    public final Provider2 styleProvider;
    public final Provider2 settingsProvider;
    public final Provider2 dataProvider;
    public final Provider2 filtersProvider;
    public final Provider2 cartProvider;
    public final Provider2 paymentProvider;
    public final Provider2 analyticsProvider;

    /**
     * p0 to p7 fill the provider fields in order, and kind is the last argument.
     */
    public ComponentFactory(Provider2 p0, Provider2 p1, Provider2 p2, Provider2 p3, Provider2 p4, Provider2 p5, Provider2 p6, Provider2 p7, int kind) {
        this.kind = kind;
        this.contextProvider = p0;
        this.styleProvider = p1;
        this.settingsProvider = p2;
        this.dataProvider = p3;
        this.filtersProvider = p4;
        this.cartProvider = p5;
        this.paymentProvider = p6;
        this.analyticsProvider = p7;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The same field yields a Context here but an ItemHolder in the other branch. A
                // provider of the wrong type fails with ClassCastException.
                Context context = (Context) contextProvider.get();
                Function0<Object> style = (Function0<Object>) styleProvider.get();
                SeatViewModel seatVm = (SeatViewModel) settingsProvider.get();
                CoroutineContextBase dispatchers = (CoroutineContextBase) dataProvider.get();
                Set seatRows = (Set) filtersProvider.get();
                SeatRowViewModel seatRow = (SeatRowViewModel) cartProvider.get();
                PaymentRepository repo = (PaymentRepository) paymentProvider.get();
                StripeLogger logger = (StripeLogger) analyticsProvider.get();
                return new PaymentAnalyticsTracker(context, style, seatVm, dispatchers, seatRows, seatRow, repo, logger);

            default:
                ItemHolder item = (ItemHolder) contextProvider.get();
                String section = (String) styleProvider.get();
                // Unboxed to a primitive, so a null from this provider throws
                // NullPointerException.
                boolean waitingLabel = (Boolean) settingsProvider.get();
                ConfirmationRepository confirmRepo = (ConfirmationRepository) dataProvider.get();
                ConfirmationRequest request = (ConfirmationRequest) filtersProvider.get();
                CoroutineScope scope = (CoroutineScope) cartProvider.get();
                ConfirmationViewModel confirmationVm = (ConfirmationViewModel) paymentProvider.get();
                ErrorReporter errors = (ErrorReporter) analyticsProvider.get();
                // Arguments are passed in the same order the providers were read.
                return new CheckoutViewModel(item, section, waitingLabel, confirmRepo, request, scope, confirmationVm, errors);
        }
    }
}
