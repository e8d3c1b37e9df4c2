/*
 * Builds the customer sheet's dependency graph once, in the constructor, from host inputs such as
 * the application, owner, customer adapter, flags, appearance and labels. Each input is first
 * wrapped in an InstanceProvider and then combined through factory objects, several of which are
 * wrapped by ScopedProvider.of. Fields keep the providers that FactoryProvider and other code
 * read, while locals hold wiring used only inside the constructor. Order matters: each factory
 * takes already-built providers as arguments, so anything passed on must be assigned first. self
 * and rootScoped are field initializers and are ready before the constructor body runs.
 */
package app.sheet.di;

import android.app.Application;

import androidx.lifecycle.d1_2;

import app.accessors.IndexedAccessor;
import app.analytics.PairFactory;
import app.appearance.AppearanceConfig;
import app.assembly.CompositeFactory;
import app.assembly.SingleFactory;
import app.assembly.TripleFactory;
import app.billboard2.ProviderFactory;
import app.billboard2.ServiceProvider;
import app.billboard2.TrackingFactory;
import app.billing.BillDetails;
import app.bindings.BindingFactory;
import app.compose2.StateHolders;
import app.config.wrap.WrappedConfig;
import app.constants.ConstantFactory;
import app.coordination.CoordinatorFactory;
import app.customer.CustomerAdapter;
import app.dispatch.DispatchFactory;
import app.flags.AuthConfig;
import app.flags.FlagValueProvider;
import app.forms.FormFactory;
import app.forms.FormFactoryWrapper;
import app.handles.HandleFactory;
import app.inject.InstanceProvider;
import app.inject.Provider2;
import app.inject.ScopedProvider;
import app.inject.SetProvider;
import app.items.ItemFactory;
import app.joins.JoinFactory;
import app.mappers.DefaultMapper;
import app.mappers.EmptyMapper;
import app.mappers.MapperFactory;
import app.mappers.MapperWrapper;
import app.mappers.MappingWrapper;
import app.payment2.StateFactory;
import app.registry.ContextFactory;
import app.registry.Registry;
import app.values.ValueFactory;
import app.wiring.SheetWiringFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomerSheetComponent {
    /**
     * self lets FactoryProvider reach this component through its owner field.
     */
    public final CustomerSheetComponent self = this;
    /**
     * As a field initializer, this exists before the constructor body and can be handed to the
     * coordinator, repository composite and dispatch factories.
     */
    public final Provider2 rootScoped = ScopedProvider.of(BillingReflection.ROOT_FACTORY);
    public final InstanceProvider ownerInstance;
    public final Provider2 ownerScoped;
    public final InstanceProvider customerAdapterInstance;
    public final InstanceProvider tagInstance;
    public final InstanceProvider googlePaySupportedInstance;
    public final Provider2 bindingScoped;
    public final InstanceProvider applicationInstance;
    public final ServiceProvider applicationSource;
    public final SingleFactory analyticsFactory;
    public final Provider2 flagsScoped;
    public final PairFactory flagsPair;
    public final ProviderFactory sheetRepository;
    public final InstanceProvider appearanceInstance;
    public final Provider2 commonScoped;
    public final TripleFactory flagsTriple;
    public final IndexedAccessor applicationAccessor;
    public final SingleFactory accessorFactory;
    public final TripleFactory accessorTriple;
    public final InstanceProvider labelInstance;
    public final ValueFactory applicationValues;
    public final Provider2 trackingScoped;
    public final Provider2 coordinatorScoped;
    public final Provider2 compositeScoped;
    public final InstanceProvider billDetailsInstance;
    public final PairFactory flagsAccessorPair;
    public final IndexedAccessor accessorIndexed;
    public final PairFactory accessorPair;
    public final ProviderFactory labelFactory;
    public final InstanceProvider mapperInstance;
    public final CompositeFactory sheetComposite;
    public final InstanceProvider mappingInstance;
    public final InstanceProvider defaultMapperInstance;
    public final ProviderFactory selectionStore;
    public final MapperFactory cornerMapper;
    public final Provider2 valuesScoped;
    public final FactoryProvider serviceBinding;
    public final HandleFactory valuesHandle;
    public final ConstantFactory screenConstant;
    public final IndexedAccessor applicationIndexed;
    public final StateFactory stateFactory;
    public final TripleFactory selectionTriple;
    public final ConstantFactory formConstant;
    public final HandleFactory labelHandle;
    public final HandleFactory titleHandle;
    public final BindingFactory configBinding;
    public final Provider2 mapperScoped;
    public final Provider2 ownerIndexedScoped;
    public final TripleFactory screenTriple;
    public final SingleFactory labelAccessorFactory;
    public final Provider2 dispatchScoped;
    public final Provider2 dispatchIndexedScoped;
    public final Provider2 flagsPairScoped;
    public final Provider2 wiringScoped;
    public final Provider2 coordinationScoped;

    public CustomerSheetComponent(FlagValueProvider applePayAvailable, io.sentry.hints.i_2 analyticsUseCase, AuthConfig authProvider,
                                  CustomerAdapter customerAdapterProvider, String tag, Boolean googlePaySupportedOnHost, Integer cornerRadiusDp,
                                  AppearanceConfig appearanceConfigHolder, BillDetails billDetailsProvider, String primaryButtonLabel, Application application,
                                  d1_2 owner) {
        // Each argument is wrapped once, and that one wrapper is shared by every factory that
        // needs it.
        ownerInstance = InstanceProvider.of(owner);
        ownerScoped = ScopedProvider.of(new ServiceProvider(ownerInstance, 9));
        customerAdapterInstance = InstanceProvider.of(customerAdapterProvider);
        tagInstance = InstanceProvider.of(tag);
        googlePaySupportedInstance = InstanceProvider.of(googlePaySupportedOnHost);
        // FactoryProvider's constructor only stores this reference and the kind, so no binding is
        // created here; kind 0 later yields a ComponentBinding on each get.
        FactoryProvider componentBinding = new FactoryProvider(this, 0);
        bindingScoped = ScopedProvider.of(new ValueFactory(componentBinding, 0));
        applicationInstance = InstanceProvider.of(application);
        // applicationSource is the most reused node, feeding analytics mapping, tracking,
        // accessors, values, the sheet composite, state holders and the logger pair.
        applicationSource = new ServiceProvider(applicationInstance, 10);
        analyticsFactory = new SingleFactory(analyticsUseCase, 0);
        // These registry constants are reused further down: FLAG_FACTORY also feeds FormFactory,
        // and LOGGER_FACTORY goes into several pairs, triples and the wiring factory.
        ConstantFactory flagFactory = Registry.FLAG_FACTORY;
        flagsScoped = ScopedProvider.of(new DispatchFactory(applePayAvailable, flagFactory, 2));
        ConstantFactory loggerFactory = Registry.LOGGER_FACTORY;
        flagsPair = new PairFactory(flagsScoped, loggerFactory, 6);
        ContextFactory ioContext = Registry.IO_CONTEXT;
        MapperFactory analyticsMapper = new MapperFactory(2, analyticsFactory, applicationSource, ioContext, flagsPair);
        // sheetRepository combines the component binding, the scoped owner, the analytics mapper,
        // the owner instance and the tag.
        sheetRepository = new ProviderFactory(bindingScoped, ownerScoped, analyticsMapper, ownerInstance, tagInstance, 3);
        appearanceInstance = InstanceProvider.of(appearanceConfigHolder);
        commonScoped = ScopedProvider.of(BillingReflection.COMMON_FACTORY);
        flagsTriple = new TripleFactory(applicationSource, loggerFactory, flagsScoped, 1);
        applicationAccessor = new IndexedAccessor(applicationSource, 26);
        accessorFactory = new SingleFactory(applicationAccessor, 13);
        accessorTriple = new TripleFactory(applicationSource, accessorFactory, ioContext, 0);
        labelInstance = InstanceProvider.of(primaryButtonLabel);
        ServiceProvider labelSource = new ServiceProvider(labelInstance, 8);
        applicationValues = new ValueFactory(applicationSource, 4);
        ContextFactory mainContext = Registry.MAIN_CONTEXT;
        ConstantFactory contextFactory = Registry.CONTEXT_FACTORY;
        // Tracking gathers the main context, flag pair, flags triple, accessor triple, label
        // source, logger and application values; both coordinatorScoped and the repository
        // composite receive this same scoped provider.
        trackingScoped = ScopedProvider.of(new TrackingFactory(applicationSource, mainContext, flagsPair, flagsTriple, accessorTriple, contextFactory, labelSource, loggerFactory, applicationValues, 2));
        coordinatorScoped = ScopedProvider.of(new CoordinatorFactory(customerAdapterInstance, ownerScoped, appearanceInstance, commonScoped, trackingScoped, rootScoped, 1));
        // repositoryComposite stays local; only its SingleFactory wrapper is kept, scoped, as
        // compositeScoped.
        CompositeFactory repositoryComposite = new CompositeFactory(customerAdapterInstance, tagInstance, googlePaySupportedInstance, ownerScoped, sheetRepository, rootScoped, coordinatorScoped, trackingScoped, 1);
        compositeScoped = ScopedProvider.of(new SingleFactory(repositoryComposite, 14));
        billDetailsInstance = InstanceProvider.of(billDetailsProvider);
        IndexedAccessor labelAccessor16 = new IndexedAccessor(labelInstance, 16);
        IndexedAccessor labelAccessor17 = new IndexedAccessor(labelInstance, 17);
        IndexedAccessor labelAccessor18 = new IndexedAccessor(labelInstance, 18);
        flagsAccessorPair = new PairFactory(flagsPair, accessorTriple, 0);
        accessorIndexed = new IndexedAccessor(applicationAccessor, 27);
        accessorPair = new PairFactory(accessorFactory, accessorIndexed, 5);
        // Label accessors at indices 16, 17 and 18, plus two pairs, make up labelFactory, which
        // selectionStore consumes below.
        labelFactory = new ProviderFactory(labelAccessor16, labelAccessor17, labelAccessor18, flagsAccessorPair, accessorPair);
        ItemFactory itemFactory = new ItemFactory(accessorPair, 19);
        mapperInstance = InstanceProvider.of(new MapperWrapper(itemFactory));
        sheetComposite = new CompositeFactory(applicationSource, accessorFactory, analyticsFactory, loggerFactory, ioContext, accessorTriple, flagsPair, flagsScoped, 0);
        Provider2 sharedScoped = ScopedProvider.of(Registry.SHARED_FACTORY);
        JoinFactory joinFactory = new JoinFactory(sheetComposite, accessorPair, sharedScoped, 14);
        mappingInstance = InstanceProvider.of(new MappingWrapper(joinFactory));
        defaultMapperInstance = InstanceProvider.of(new DefaultMapper());
        InstanceProvider emptyMapperInstance = InstanceProvider.of(new EmptyMapper());
        // selectionStore combines labelFactory with four mapper instances, including a new
        // DefaultMapper and a new EmptyMapper.
        selectionStore = new ProviderFactory(labelFactory, mapperInstance, mappingInstance, defaultMapperInstance, emptyMapperInstance);
        FormFactory formFactory = new FormFactory(flagFactory, ioContext);
        InstanceProvider formFactoryInstance = InstanceProvider.of(new FormFactoryWrapper(formFactory));
        // A missing corner radius is bound to the shared null instance
        InstanceProvider cornerRadiusInstance = cornerRadiusDp == null ? InstanceProvider.NULL_INSTANCE : new InstanceProvider(cornerRadiusDp);
        // cornerMapper is MapperFactory mode 0 over the corner radius, selection store, form
        // factory and application accessor, and it becomes the first set entry.
        cornerMapper = new MapperFactory(0, cornerRadiusInstance, selectionStore, formFactoryInstance, applicationAccessor);
        valuesScoped = ScopedProvider.of(new ValueFactory(applicationSource, 1));
        // Kind 1 makes FactoryProvider yield a ServiceBinding; this same serviceBinding object
        // goes into both valuesHandle and mapperScoped.
        serviceBinding = new FactoryProvider(this, 1);
        valuesHandle = new HandleFactory(valuesScoped, bindingScoped, serviceBinding, 3);
        screenConstant = new ConstantFactory(15);
        applicationIndexed = new IndexedAccessor(applicationInstance, 5);
        TripleFactory contextTriple = new TripleFactory(flagsPair, accessorTriple, contextFactory, 5);
        stateFactory = new StateFactory(flagsAccessorPair, applicationIndexed, loggerFactory, contextTriple, accessorFactory, ioContext);
        selectionTriple = new TripleFactory(flagsAccessorPair, accessorFactory, ioContext, 2);
        formConstant = new ConstantFactory(13);
        IndexedAccessor labelAccessor15 = new IndexedAccessor(labelInstance, 15);
        labelHandle = new HandleFactory(labelInstance, labelAccessor15, flagsAccessorPair, 2);
        IndexedAccessor labelAccessor13 = new IndexedAccessor(labelInstance, 13);
        titleHandle = new HandleFactory(labelInstance, labelAccessor13, flagsAccessorPair, 0);
        // authProvider enters the graph only here; through authTriple it reaches configBinding by
        // way of StateHolders and WrappedConfig.
        TripleFactory authTriple = new TripleFactory(authProvider, applicationSource, flagsScoped, flagsAccessorPair);
        StateHolders stateHolders = new StateHolders(applicationSource, authTriple, accessorTriple, flagsPair);
        InstanceProvider configInstance = InstanceProvider.of(new WrappedConfig(stateHolders));
        configBinding = new BindingFactory(configInstance, applicationValues);
        PairFactory labelAnalyticsPair = new PairFactory(labelInstance, analyticsFactory, 7);
        PairFactory compositePair = new PairFactory(sheetComposite, flagsAccessorPair, 8);
        DispatchFactory labelDispatch = new DispatchFactory(labelAnalyticsPair, compositePair);
        // mapperScoped has to exist before screenTriple, which takes it together with valuesScoped
        // and ownerIndexedScoped.
        mapperScoped = ScopedProvider.of(new MapperFactory(1, labelDispatch, serviceBinding, labelInstance, valuesScoped));
        ownerIndexedScoped = ScopedProvider.of(new IndexedAccessor(ownerInstance, 29));
        screenTriple = new TripleFactory(mapperScoped, valuesScoped, ownerIndexedScoped, 3);
        IndexedAccessor labelAccessor11 = new IndexedAccessor(labelInstance, 11);
        labelAccessorFactory = new SingleFactory(labelAccessor11, 10);
        int defaultSize = SetProvider.DEFAULT_SIZE;
        // Entries contributed to the set binding
        List list = new ArrayList<>(11);
        List emptyList = Collections.EMPTY_LIST;
        // Eleven entries are added in this order, matching the initial capacity of 11, and each
        // one must already be built at this point.
        list.add(cornerMapper);
        list.add(valuesHandle);
        list.add(screenConstant);
        list.add(stateFactory);
        list.add(selectionTriple);
        list.add(formConstant);
        list.add(labelHandle);
        list.add(titleHandle);
        list.add(configBinding);
        list.add(screenTriple);
        list.add(labelAccessorFactory);
        // SetProvider receives the entry list and Collections.EMPTY_LIST; it is then wrapped as
        // setFactory, which feeds dispatchState.
        SetProvider setProvider = new SetProvider(list, emptyList);
        SingleFactory setFactory = new SingleFactory(setProvider, 5);
        PairFactory applicationLoggerPair = new PairFactory(applicationSource, loggerFactory, 3);
        SingleFactory applicationLoggerFactory = new SingleFactory(applicationLoggerPair, 2);
        StateFactory dispatchState = new StateFactory(setFactory, ownerInstance, flagsAccessorPair, loggerFactory, flagsScoped, applicationLoggerFactory);
        // dispatchScoped depends on all eleven set entries through dispatchState, and
        // dispatchIndexedScoped wraps it again with index 28.
        dispatchScoped = ScopedProvider.of(new DispatchFactory(dispatchState, rootScoped, 3));
        dispatchIndexedScoped = ScopedProvider.of(new IndexedAccessor(dispatchScoped, 28));
        // This uses the same inputs as flagsPair but kind 1 and a scope wrapper, so the two are
        // separate providers.
        flagsPairScoped = ScopedProvider.of(new PairFactory(flagsScoped, loggerFactory, 1));
        // applePayAvailable is used a second time here, apart from flagsScoped, wrapped in a
        // SingleFactory of kind 11.
        Provider2 flagsAccessorScoped = ScopedProvider.of(new SingleFactory(applePayAvailable, 11));
        // wiringScoped takes nine inputs and mixes unscoped factories with flagsPairScoped and
        // flagsAccessorScoped.
        wiringScoped = ScopedProvider.of(new SheetWiringFactory(applicationInstance, analyticsFactory, accessorFactory, accessorIndexed, sheetComposite, flagsPairScoped, loggerFactory, flagsAccessorScoped, flagsAccessorPair));
        // coordinationScoped uses CoordinatorFactory with kind 4 and a different set of inputs
        // from coordinatorScoped's kind 1.
        coordinationScoped = ScopedProvider.of(new CoordinatorFactory(flagsPair, accessorTriple, flagsAccessorPair, loggerFactory, flagsScoped, contextFactory, 4));
    }
}
