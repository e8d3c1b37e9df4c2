/*
 * Builds a new EventReporterImpl or a new BillingCacheStore on every get() call, using eight
 * stored dependency slots. The constructor that ran sets the variant, and the variant decides how
 * each slot is later cast: the same factory field holds a ViewModelFactoryProvider in one case and
 * a DependencyFactory in the other. The EventReporterImpl path resolves every slot through get().
 * The BillingCacheStore path resolves only three slots and reads the stored instance field of the
 * other five directly.
 */
package app.billboard2;

import com.stripe.android.paymentsheet.analytics.EventReporter$Mode;

import app.analytics.EventReporterImpl;
import app.contract.DependencyFactory;
import app.continuation.CoroutineContextBase;
import app.coroutines.SuspendingService;
import app.coroutines.ViewModelFactoryProvider;
import app.elementstate.ElementConfig;
import app.errors.ErrorReporter;
import kotlin.jvm.functions.Function0;
import app.inject.Factory;
import app.inject.InstanceFactory;
import app.inject.Provider;
import constants.StripeLogger;
import app.payments.analytics.AnalyticsEventFactory;
import app.payments.analytics.IndexedFunction;
import app.screens.ScreenState;
import app.sheet.SheetConfiguration;
import app.sheet.SheetStateFactory;

import kotlin.jvm.functions.Function1;

// One factory class serving two bindings; the variant selects what get() builds.
public final class ArgumentProviderFactory implements Factory {
    /**
     * Fixed by the constructor: 1 from the first, 0 from the second. get() treats any non-zero
     * value as the EventReporterImpl case.
     */
    public final int variant;
    public final Provider firstProvider;
    public final Factory factory;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;

    /**
     * Sets variant 1. The slots must then hold the types get() casts to on that path, or a
     * ClassCastException surfaces only when get() runs.
     */
    public ArgumentProviderFactory(Provider firstProvider, ViewModelFactoryProvider factory, IndexedFunction secondProvider, Provider thirdProvider, SheetStateFactory fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider) {
        this.variant = 1;
        this.firstProvider = firstProvider;
        this.factory = factory;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    @Override
    public final Object get() {
        if (this.variant != 0) {
            // A new EventReporterImpl is built on every call, and nothing is cached here.
            return new EventReporterImpl((ErrorReporter) this.firstProvider.get(), (SuspendingService) ((ViewModelFactoryProvider) this.factory).get(), (String) this.secondProvider.get(), (CoroutineContextBase) this.thirdProvider.get(), (ScreenState) this.fourthProvider.get(), (SheetConfiguration) this.fifthProvider.get(), (EventReporter$Mode) this.sixthProvider.get(), (StripeLogger) this.seventhProvider.get());
        }
        Function1 function1 = (Function1) this.firstProvider.get();
        Function1 function12 = (Function1) this.secondProvider.get();
        ElementConfig elementConfig = (ElementConfig) ((DependencyFactory) this.factory).get();
        // These five slots are cast to InstanceFactory and read through instance without calling
        // get(), so they must be the InstanceFactory objects given to the second constructor.
        AnalyticsEventFactory analyticsEventFactory = (AnalyticsEventFactory) ((InstanceFactory) this.thirdProvider).instance;
        // Unboxing throws NullPointerException if the stored Boolean is null.
        boolean booleanValue = ((Boolean) ((InstanceFactory) this.fourthProvider).instance).booleanValue();
        CoroutineContextBase coroutineContext = (CoroutineContextBase) ((InstanceFactory) this.fifthProvider).instance;
        Function0<Object> supplier = (Function0<Object>) ((InstanceFactory) this.sixthProvider).instance;
        boolean booleanValue2 = ((Boolean) ((InstanceFactory) this.seventhProvider).instance).booleanValue();
        return new BillingCacheStore(function1, function12, elementConfig, analyticsEventFactory, booleanValue, coroutineContext, supplier, booleanValue2);
    }

    /**
     * Sets variant 0. Unlike the first constructor, factory here is a DependencyFactory and the
     * last five slots are InstanceFactory values.
     */
    public ArgumentProviderFactory(Provider firstProvider, Provider secondProvider, DependencyFactory factory, InstanceFactory thirdProvider, InstanceFactory fourthProvider, InstanceFactory fifthProvider, InstanceFactory sixthProvider, InstanceFactory seventhProvider) {
        this.variant = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.factory = factory;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }
}
