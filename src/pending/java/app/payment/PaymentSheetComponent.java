/*
 * Wires the object graph behind a payment sheet entirely inside the constructor and then serves
 * three objects out of it. Constructor arguments are first wrapped as InstanceFactory providers,
 * then handed to factories that combine them, and many of the results are wrapped by
 * DoubleCheck.provider before being stored. Statement order is a dependency order: each line may
 * only use providers assigned above it, so a line cannot move above the lines that build its
 * inputs. getUiState, getViewModel and getRouter read the finished graph by calling get on one
 * provider and casting the result.
 */
package app.payment;

import android.app.Application;

import androidx.lifecycle.d1_2;

import app.billboard.ScopedFactory;

import app.billboard2.InitializationStable;
import app.billboard2.ProviderFactory;
import app.billboard2.StoreFactory;

import app.billboard3.ContextFactory;

import app.billing.BillingCacheMaps;
import app.billing.CheckoutFragment;
import app.billing.CinemaArea;
import app.billing.MutableProvider;
import app.billing.ProviderBundle;

import app.camera.CallbackWrapper;
import app.camera.MeResultCallback;

import app.common.ProviderRegistry;

import app.contract.DependencyFactory;

import app.coroutines.ViewModelFactoryProvider;

import app.dispatch.DispatchFactory;

import app.forms.ItemHolder;

import app.imaging.DelegateHolder;

import app.inject.DoubleCheck;
import app.inject.InstanceFactory;
import app.inject.Provider2;
import app.inject.ProviderList;

import app.nav.events.NavigationUtils;

import app.parcel2.CandyBarScreen;
import app.parcel2.ConfigHolder;
import app.parcel2.EventHandler;
import app.parcel2.HistoryEntry;
import app.parcel2.PaymentConstraintViewModel;
import app.parcel2.PaymentMethodsHolder;
import app.parcel2.RootProvider;
import app.parcel2.Router;
import app.parcel2.ScreenFactory;
import app.parcel2.SerializedMapFactory;

import app.payment.ui.PaymentSheetState;

import app.payments.analytics.ComponentFactory;
import app.payments.analytics.IndexedFunction;
import app.payments.analytics.LoggerFactory;
import app.payments.analytics.SessionFactory;

import app.viewmodel.EventBusHolder;
import app.viewmodel.ViewModelOwnerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PaymentSheetComponent {
    /**
     * Refers to this very instance; componentProvider further down wraps the same object.
     */
    public final PaymentSheetComponent self = this;
    /**
     * The seven fields from here through analytics keep constructor arguments as given; every
     * field after them holds a provider built in the constructor.
     */
    public final ConfigHolder repository;
    public final Application application;
    public final CandyBarScreen config;
    public final LoggerFactory logger;
    public final d1_2 viewModelStore;
    public final HistoryEntry paymentFlowHandler;
    public final ItemHolder analytics;
    public final InstanceFactory storeProvider;
    public final Provider2 application2ContextProvider;
    public final InstanceFactory repositoryProvider;
    public final InstanceFactory applicationProvider;
    public final InstanceFactory loggerProvider;
    public final InstanceFactory configProvider;
    public final InstanceFactory savedStateProvider;
    public final InstanceFactory appInstanceProvider;
    public final Provider2 workContextProvider;
    public final Provider2 keysProvider;
    public final SessionFactory sessionProvider;
    public final Provider2 uiContextProvider;
    public final Provider2 coroutineScopeProvider;
    public final DependencyFactory eventHandlerProvider;
    public final ComponentFactory componentFactory;
    public final Provider2 networkProvider;
    public final Provider2 localeProvider;
    public final Provider2 customerProvider;
    public final Provider2 environmentFactoryProvider;
    public final Provider2 debugLoggerProvider;
    public final Provider2 contextProvider;
    public final InstanceFactory flowProvider;
    public final Provider2 stateProvider;
    public final ScopedFactory appResourcesFactory;
    public final ViewModelOwnerProvider viewModel;
    public final Provider2 viewModelProvider;
    public final InstanceFactory resolverProvider;
    public final Provider2 paymentOptionsProvider;
    public final Provider2 eventsProvider;
    public final InstanceFactory componentProvider;
    public final ScopedFactory uiStateProvider;
    public final InstanceFactory publishableKeyProvider;
    public final DependencyFactory configStateFactory;
    public final ProviderFactory errorProvider;
    public final InstanceFactory checkoutProvider;
    public final InstanceFactory billingCacheMapsProvider;
    public final ScreenFactory screenProvider;
    public final InstanceFactory gpayProvider;
    public final ProviderFactory dispatcherProvider;
    public final InstanceFactory customerSessionProvider;
    public final InstanceFactory emptyProvider;
    public final ProviderBundle navigationProvider;
    public final DispatchFactory customerFactory;
    public final SessionFactory customerConfigFactory;
    public final ScopedFactory viewModelFactory;
    public final DispatchFactory sheetViewModelFactory;
    public final Provider2 initializationProvider;
    public final Provider2 compositeProvider;
    public final InstanceFactory paymentMethodsProvider;
    public final Provider2 coroutineDispatcher;
    public final Provider2 wrapperProvider;
    public final InstanceFactory interactorFactory;
    public final Provider2 rootProvider;
    public final Provider2 constraintViewModelProvider;
    public final Provider2 viewStateHolderProvider;

    /**
     * Parameters of the same type go to different providers: candyBarScreen feeds config and
     * configProvider while savedState feeds savedStateProvider; application feeds
     * appInstanceProvider while the Application named string feeds applicationProvider;
     * eventHandler is kept only inside application2ContextProvider.
     */
    public PaymentSheetComponent(
            ConfigHolder configHolder,
            ItemHolder itemHolder,
            CandyBarScreen candyBarScreen,
            CandyBarScreen savedState,
            String publishableKey,
            Application application,
            d1_2 viewModelStore,
            Application string,
            PaymentMethodsHolder applicationInfo,
            HistoryEntry presenceDisableScreen,
            EventHandler eventHandler,
            LoggerFactory loggerFactory) {
        this.repository = configHolder;
        this.application = application;
        this.config = candyBarScreen;
        this.logger = loggerFactory;
        this.viewModelStore = viewModelStore;
        this.paymentFlowHandler = presenceDisableScreen;
        this.analytics = itemHolder;
        // storeProvider comes first because application2ContextProvider needs it two statements
        // later; sheetViewModelFactory and rootProvider reuse the same instance.
        this.storeProvider =
                InstanceFactory.create(viewModelStore);
        // eventHandler is wrapped in a local rather than a field, so ContextSupplier is its only
        // consumer in this graph.
        InstanceFactory eventHandlerFactory = InstanceFactory.create(eventHandler);
        this.application2ContextProvider = DoubleCheck.provider(
                new ContextSupplier(this.storeProvider, eventHandlerFactory, 0));
        this.repositoryProvider =
                InstanceFactory.create(configHolder);

        this.applicationProvider =
                InstanceFactory.create(string);
        this.loggerProvider =
                InstanceFactory.create(loggerFactory);
        this.configProvider =
                InstanceFactory.create(candyBarScreen);
        this.savedStateProvider =
                InstanceFactory.create(savedState);
        this.appInstanceProvider =
                InstanceFactory.create(application);
        // The Providers constants are static, so every component wraps the same ValueSupplier
        // objects for work context, keys, UI context, locale, debug logger, event mode, wrapper
        // and true.
        this.workContextProvider =
                DoubleCheck.provider(Providers.LU_SINGLETON_PROVIDER);
        this.keysProvider =
                DoubleCheck.provider(Providers.SET_PROVIDER);
        // sessionProvider combines the app instance, configuration and keys; it is left unwrapped
        // and goes into componentFactory, customerProvider, contextProvider, eventSessionFactory
        // and initializationProvider.
        this.sessionProvider = new SessionFactory(
                this.appInstanceProvider,
                this.configProvider,
                this.keysProvider,
                0);

        // uiContextProvider must exist before coroutineScopeProvider, which is built on it, and
        // that scope in turn is one of the two inputs of eventHandlerProvider.
        this.uiContextProvider =
                DoubleCheck.provider(Providers.FALSE_PROVIDER);
        this.coroutineScopeProvider =
                DoubleCheck.provider(
                        new ScopedFactory(this.uiContextProvider, 1));
        // eventHandlerProvider is left unwrapped, whereas networkProvider below is built from the
        // same two inputs with a different trailing integer and is wrapped in DoubleCheck.
        this.eventHandlerProvider = new DependencyFactory(
                this.coroutineScopeProvider, this.workContextProvider, 6);
        // componentFactory needs eight providers built above, including sessionProvider and
        // eventHandlerProvider, so it cannot be created any earlier.
        this.componentFactory = new ComponentFactory(
                this.appInstanceProvider,
                this.configProvider,
                this.loggerProvider,
                this.workContextProvider,
                this.keysProvider,
                this.sessionProvider,
                this.eventHandlerProvider,
                this.coroutineScopeProvider,
                0);
        this.networkProvider =
                DoubleCheck.provider(
                        new DependencyFactory(
                                this.coroutineScopeProvider, this.workContextProvider, 2));

        this.localeProvider =
                DoubleCheck.provider(Providers.LOCALE_PROVIDER);
        // customerProvider needs eventHandlerProvider and sessionProvider to exist first, and it
        // is then passed to nine later factories, so it must stay ahead of all of them.
        this.customerProvider = DoubleCheck.provider(
                new DependencyFactory(this.eventHandlerProvider,
                this.sessionProvider,
                0));

        // environmentFactoryProvider gathers nine inputs; applicationProvider here is the
        // Application passed as string, not appInstanceProvider.
        this.environmentFactoryProvider = DoubleCheck.provider(
                new ViewModelFactoryProvider(
                        this.applicationProvider,
                        this.loggerProvider,
                        this.configProvider,
                        this.savedStateProvider,
                        this.componentFactory,
                        this.networkProvider,
                        this.workContextProvider,
                        this.localeProvider,
                        this.customerProvider));
        this.debugLoggerProvider =
                DoubleCheck.provider(Providers.YM_SINGLETON_PROVIDER);
        // contextProvider uses ContextFactory with trailing integer 4; compositeProvider further
        // down uses the same class with six different inputs and 6.
        this.contextProvider =
                DoubleCheck.provider(
                        new ContextFactory(
                                this.eventHandlerProvider,
                                this.sessionProvider,
                                this.customerProvider,
                                this.workContextProvider,
                                this.coroutineScopeProvider,
                                this.debugLoggerProvider,
                                4));
        // flowProvider wraps presenceDisableScreen, the same object kept in paymentFlowHandler,
        // and is later read by viewModel, by interactorFactory's MeResultCallback and by
        // rootProvider.
        this.flowProvider =
                InstanceFactory.create(presenceDisableScreen);
        // stateProvider depends on repositoryProvider alone; together with five other providers it
        // feeds systemProvider, which only viewModel receives.
        this.stateProvider =
                DoubleCheck.provider(
                        new ScopedFactory(this.repositoryProvider, 0));
        // appResourcesFactory and payMethodsFactory both read applicationProvider with different
        // trailing integers; appResourcesFactory is a field because systemProvider,
        // customerFactory and compositeProvider all reuse it.
        this.appResourcesFactory = new ScopedFactory(this.applicationProvider, 5);
        ScopedFactory payMethodsFactory = new ScopedFactory(
                this.applicationProvider, 14);
        Provider2 systemProvider = DoubleCheck.provider(
                new DispatchFactory(
                        this.stateProvider,
                        this.environmentFactoryProvider,
                        this.appResourcesFactory,
                        this.customerProvider,
                        this.repositoryProvider,
                        payMethodsFactory));

        // viewModel is kept unwrapped: viewModelProvider wraps it in DoubleCheck, but
        // uiStateProvider below is built on viewModel directly rather than on viewModelProvider.
        this.viewModel = new ViewModelOwnerProvider(
                this.application2ContextProvider,
                this.repositoryProvider,
                this.environmentFactoryProvider,
                this.contextProvider,
                this.customerProvider,
                this.flowProvider,
                systemProvider);
        this.viewModelProvider = DoubleCheck.provider(this.viewModel);
        // resolverProvider wraps itemHolder, the same object stored as analytics, and feeds
        // storeFactory and rootProvider.
        this.resolverProvider =
                InstanceFactory.create(itemHolder);

        // storeFactory reaches paymentOptionsProvider only through IndexedFunction, and
        // DoubleCheck wraps that function rather than the factory itself.
        StoreFactory storeFactory = new StoreFactory(
                this.repositoryProvider,
                this.resolverProvider,
                this.coroutineScopeProvider, 2);
        this.paymentOptionsProvider =
                DoubleCheck.provider(new IndexedFunction(storeFactory, 1));

        // eventsProvider uses ProviderBundle with leading integer 2 over logger, app instance,
        // keys and event handler; navigationProvider below uses the same class with 0 and other
        // inputs.
        this.eventsProvider =
                DoubleCheck.provider(
                        new ProviderBundle(2,
                        this.loggerProvider,
                        this.appInstanceProvider,
                        this.keysProvider,
                        this.eventHandlerProvider));
        // Wraps this component while the constructor is still running, so every field assigned
        // after this line is still unset when the wrapper is made; rootProvider later receives it.
        this.componentProvider =
                InstanceFactory.create(this);
        this.uiStateProvider = new ScopedFactory(this.viewModel, 4);

        // The publishable key string is wrapped once and then read through ScopedFactory views
        // with integers 16, 17 and 18 for errorProvider, and 3 for initializationProvider.
        this.publishableKeyProvider =
                InstanceFactory.create(publishableKey);
        ScopedFactory publishableKeyFactory = new ScopedFactory(this.publishableKeyProvider, 16);
        ScopedFactory keySettingsFactory = new ScopedFactory(this.publishableKeyProvider, 17);
        ScopedFactory viewStateFactory = new ScopedFactory(this.publishableKeyProvider, 18);

        // configStateFactory pairs the configuration with the saved state; errorProvider,
        // delegateHolderProvider and providerRegistry all take it, so it has to come before them.
        this.configStateFactory = new DependencyFactory(
                this.configProvider,
                this.savedStateProvider, 5);
        this.errorProvider = new ProviderFactory(
                publishableKeyFactory,
                keySettingsFactory,
                viewStateFactory,
                this.customerProvider,
                this.configStateFactory);
        DelegateHolder delegateHolderProvider = new DelegateHolder(
                this.configStateFactory, 19);

        // checkoutProvider, billingCacheMapsProvider, gpayProvider and mutableProvider each wrap
        // an object created here once per component; together with errorProvider they make up the
        // five inputs of dispatcherProvider.
        this.checkoutProvider = InstanceFactory.create(
                new CheckoutFragment(delegateHolderProvider));
        Provider2 trueProvider = DoubleCheck.provider(Providers.TRUE_PROVIDER);
        ProviderRegistry providerRegistry = new ProviderRegistry(
                this.componentFactory,
                this.configStateFactory,
                trueProvider, 14);
        this.billingCacheMapsProvider =
                InstanceFactory.create(new BillingCacheMaps(providerRegistry));
        this.screenProvider = new ScreenFactory(this.appInstanceProvider, 4);
        this.gpayProvider =
                InstanceFactory.create(new CinemaArea());
        InstanceFactory mutableProvider =
                InstanceFactory.create(new MutableProvider());
        this.dispatcherProvider = new ProviderFactory(
                this.errorProvider,
                this.checkoutProvider,
                this.billingCacheMapsProvider,
                this.gpayProvider,
                mutableProvider);

        // customerSessionProvider wraps a MeResultCallback over UI context and keys inside a
        // CallbackWrapper; interactorFactory later builds a second MeResultCallback over
        // repository and flow instead.
        this.customerSessionProvider =
                InstanceFactory.create(
                        new CallbackWrapper(
                                new MeResultCallback(this.uiContextProvider, this.keysProvider)));
        // emptyProvider is the shared InstanceFactory.EMPTY constant and takes the first slot of
        // navigationProvider.
        this.emptyProvider = InstanceFactory.EMPTY;
        Provider2 page2ViewModelProvider = DoubleCheck.provider(
                new ScopedFactory(this.appInstanceProvider, 2));
        this.navigationProvider = new ProviderBundle(
                0,
                this.emptyProvider,
                this.dispatcherProvider,
                this.customerSessionProvider,
                page2ViewModelProvider);
        // eventSessionFactory stays local because customerFactory is its only consumer.
        SessionFactory eventSessionFactory = new SessionFactory(
                this.eventHandlerProvider,
                this.sessionProvider, this.debugLoggerProvider, 5);
        this.customerFactory = new DispatchFactory(
                this.customerProvider,
                this.appResourcesFactory,
                this.workContextProvider,
                eventSessionFactory,
                this.configProvider,
                this.keysProvider);

        this.customerConfigFactory = new SessionFactory(
                this.customerProvider,
                this.configProvider,
                this.keysProvider,
                2);
        this.viewModelFactory =
                new ScopedFactory(this.viewModelProvider, 19);

        int sizeHint = ProviderList.DEFAULT_SIZE;
        // Holds, in this fixed order, the five providers that the resulting ProviderList carries,
        // with an empty second list; the initial capacity of 5 matches the five adds.
        List list = new ArrayList(5);
        List list2 = Collections.EMPTY_LIST;
        list.add(this.uiStateProvider);
        list.add(this.navigationProvider);
        list.add(this.customerFactory);
        list.add(this.customerConfigFactory);
        list.add(this.viewModelFactory);
        ProviderList providerList = new ProviderList(list, list2);
        // sheetViewModelFactory reaches the ProviderList through IndexedFunction(providerList, 5)
        // and its last input through another IndexedFunction over app instance and work context.
        this.sheetViewModelFactory =
                new DispatchFactory(
                        new IndexedFunction(providerList, 5),
                        this.storeProvider,
                        this.customerProvider,
                        this.workContextProvider,
                        this.coroutineScopeProvider,
                        new IndexedFunction(
                                new DependencyFactory(this.appInstanceProvider, this.workContextProvider, 3), 2));
        Provider2 eventModeProvider = DoubleCheck.provider(Providers.EVENT_MODE_PROVIDER);
        SessionFactory appSessionFactory = new SessionFactory(
                this.appInstanceProvider,
                this.workContextProvider,
                this.coroutineScopeProvider, 1);
        ScopedFactory keyScopedFactory = new ScopedFactory(this.publishableKeyProvider, 3);
        // initializationProvider takes nine providers built above, including the local
        // eventModeProvider, appSessionFactory and keyScopedFactory, so it must follow all of
        // them.
        this.initializationProvider = DoubleCheck.provider(
                        new InitializationStable(this.appInstanceProvider,
                                eventModeProvider,
                                this.eventHandlerProvider,
                                appSessionFactory,
                                this.sessionProvider,
                                this.debugLoggerProvider,
                                keyScopedFactory,
                                this.workContextProvider,
                                this.screenProvider, 2));
        this.compositeProvider =
                DoubleCheck.provider(
                        new ContextFactory(
                                        this.stateProvider,
                                        this.appResourcesFactory,
                                        this.viewModelProvider,
                                        this.repositoryProvider,
                                        this.customerProvider,
                                        this.workContextProvider, 6));
        // paymentMethodsProvider wraps applicationInfo, the PaymentMethodsHolder argument, and is
        // read only by rootProvider.
        this.paymentMethodsProvider =
                InstanceFactory.create(applicationInfo);
        this.coroutineDispatcher =
                DoubleCheck.provider(NavigationUtils.factory);
        this.wrapperProvider =
                DoubleCheck.provider(Providers.WRAPPER_PROVIDER);
        this.interactorFactory = InstanceFactory.create(
                new PaymentSheetState(
                        new MeResultCallback(this.repositoryProvider, this.flowProvider)));
        // rootProvider takes fifteen providers built above, among them componentProvider,
        // storeProvider and application2ContextProvider, so it has to be built after all of them;
        // getRouter reads it.
        this.rootProvider = DoubleCheck.provider(
                new RootProvider(
                        this.componentProvider,
                        this.sheetViewModelFactory,
                        this.paymentOptionsProvider,
                        this.viewModelProvider,
                        this.application2ContextProvider,
                        this.initializationProvider,
                        this.repositoryProvider,
                        this.resolverProvider,
                        this.compositeProvider,
                        this.storeProvider,
                        this.paymentMethodsProvider,
                        this.coroutineDispatcher,
                        this.flowProvider,
                        this.wrapperProvider,
                        this.interactorFactory,
                        0));
        // The last two providers wrap static SerializedMapFactory constants and take no input
        // built in this constructor.
        this.constraintViewModelProvider =
                DoubleCheck.provider(SerializedMapFactory.UI_STATE);
        this.viewStateHolderProvider =
                DoubleCheck.provider(SerializedMapFactory.VIEW_STATE);
    }

    /**
     * Reads constraintViewModelProvider, not uiStateProvider, and casts the result; a value of any
     * other type throws ClassCastException.
     */
    public final PaymentConstraintViewModel getUiState() {
        return (PaymentConstraintViewModel) this.constraintViewModelProvider.get();
    }

    /**
     * Goes through viewModelProvider, the DoubleCheck wrapper around viewModel, and casts the
     * result to EventBusHolder.
     */
    public final EventBusHolder getViewModel() {
        return (EventBusHolder) this.viewModelProvider.get();
    }

    /**
     * Reads rootProvider and casts the result to Router, throwing ClassCastException for any other
     * type.
     */
    public final Router getRouter() {
        return (Router) this.rootProvider.get();
    }
}
