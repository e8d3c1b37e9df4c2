/*
 * Builds one of six objects on each get() call, chosen by variant: a BillboardController,
 * FlowCoordinator, FlowHandler, ConfirmationInteractor, ApiClient or LookupService. The general
 * constructor takes the variant as a parameter, while three five-argument constructors fix it at
 * 1, 2 and 5. The five provider fields are reused with a different meaning per variant, so each
 * slot must hold exactly the type its branch casts it to. Some branches resolve a slot with get().
 * Others read an InstanceFactory's instance field directly, or hand the provider object itself to
 * the built class.
 */
package app.billboard2;

import android.content.Context;

import androidx.lifecycle.d1_2;

import app.account.AccountStore;
import app.confirmation.ConfirmationInteractor;
import app.payment5.ConfirmationRepository;
import app.confirmflow.FlowArgs;
import app.confirmflow.FlowCoordinator;
import app.confirmflow.FlowHandler;
import app.confirmflow.FlowMapper;
import app.confirmflow.FlowModule;
import app.confirmflow.FlowOptions;
import app.confirmflow.FlowStore;
import app.contract.ContractConfig;
import app.contract.DependencyFactory;
import app.continuation.CoroutineContextBase;
import kotlin.jvm.functions.Function0;
import app.inject.Factory;
import app.inject.InstanceFactory;
import app.inject.MapFactory;
import app.inject.Provider;
import constants.StripeLogger;
import app.lookup.LookupService;
import app.network.ApiClient;
import app.payments.analytics.ComponentFactory;
import app.payments.analytics.IndexedFunction;
import app.payments.analytics.StripeRepository;
import app.providers.DelegateProvider;
import app.sheet.SheetConfiguration;

import java.util.Map;

// One factory class serving several bindings; the variant selects what get() builds.
public final class ProviderFactory implements Factory {
    /**
     * Values 0 to 4 pick their own branch. Any other value, including 5, falls to the
     * LookupService default.
     */
    public final int variant;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider firstProvider;
    public final Provider fifthProvider;

    /**
     * Variants 0, 3 and 4 have no dedicated constructor, so they arrive through this one. For
     * variant 0, thirdProvider must be a MapFactory, and fourthProvider and fifthProvider must be
     * InstanceFactory objects.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Factory thirdProvider, Provider fourthProvider, Provider fifthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new BillboardController((BillboardSource) this.firstProvider.get(), (BillingCacheStore) this.secondProvider.get(), (Map) ((MapFactory) this.thirdProvider).get(), (Boolean) ((InstanceFactory) this.fourthProvider).instance, (Context) ((InstanceFactory) this.fifthProvider).instance);
            case 1:
                // FlowArgs comes from fifthProvider and FlowOptions from fourthProvider's stored
                // instance, matching the variant-1 constructor's parameter order.
                return new FlowCoordinator((FlowHandler) this.firstProvider.get(), (FlowStore) this.secondProvider.get(), (FlowMapper) this.thirdProvider.get(), (FlowArgs) this.fifthProvider.get(), (FlowOptions) ((InstanceFactory) this.fourthProvider).instance);
            case 2:
                // Three slots and the DependencyFactory are passed as provider objects, not
                // resolved values. Only firstProvider is resolved here.
                return new FlowHandler((DelegateProvider) this.secondProvider, (DelegateProvider) this.thirdProvider, (DelegateProvider) this.fourthProvider, (ContractConfig) this.firstProvider.get(), (DependencyFactory) this.fifthProvider);
            case 3:
                return new ConfirmationInteractor((SheetConfiguration) this.firstProvider.get(), (ConfirmationRepository) this.secondProvider.get(), (AccountStore) ((FlowModule) this.thirdProvider).get(), (d1_2) this.fourthProvider.get(), (String) this.fifthProvider.get());
            case 4:
                return new ApiClient((Context) this.firstProvider.get(), (Function0<Object>) this.secondProvider.get(), (StripeRepository) ((ComponentFactory) this.thirdProvider).get(), (StripeLogger) this.fourthProvider.get(), (CoroutineContextBase) this.fifthProvider.get());
            default:
                // firstProvider and fourthProvider are passed unresolved. The others are resolved
                // through get() or through the ComponentFactory.
                return new LookupService((StripeRepository) ((ComponentFactory) this.thirdProvider).get(), this.firstProvider, (CoroutineContextBase) this.secondProvider.get(), (IndexedFunction) this.fourthProvider, (String) ((DelegateProvider) this.fifthProvider).get());
        }
    }

    /**
     * fifthProvider comes before fourthProvider in the parameter order. fourthProvider must be an
     * InstanceFactory because get() reads its instance field.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fifthProvider, InstanceFactory fourthProvider) {
        this.variant = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
        this.fourthProvider = fourthProvider;
    }

    public ProviderFactory(ComponentFactory thirdProvider, DelegateProvider firstProvider, Provider secondProvider, IndexedFunction fourthProvider, DelegateProvider fifthProvider) {
        this.variant = 5;
        this.thirdProvider = thirdProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public ProviderFactory(DelegateProvider secondProvider, DelegateProvider thirdProvider, DelegateProvider fourthProvider, Provider firstProvider, DependencyFactory fifthProvider) {
        this.variant = 2;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.firstProvider = firstProvider;
        this.fifthProvider = fifthProvider;
    }
}
