/*
 * Supplier that builds one of three lens objects, chosen by kind, from the providers reached by
 * casting the component to ComponentHolder. Every branch first checks whether the shared
 * CompositeDisposable from disposableProvider is already disposed, and if so returns a stock empty
 * instance without building anything. Kind 0 yields a CodecHelper. Kind 1 subscribes several
 * streams, gathers all those subscriptions into the shared disposable, and passes it into a
 * LensesCoordinator. Any other kind yields a LensGroupsHolder. Each provider is read when
 * getValue2 runs, so later calls can return freshly built objects.
 */
package com.belrorix.camerakit.internal;

import lens.model.DefaultLensesApi;
import lens.model.EmptyLenseRepository;
import lens.model.EmptyLensSubscriber;

public final class ComponentInitializer extends AbstractSupplier implements ValueProvider3 {
    /**
     * Selects the branch in getValue2: 0, 1, or any other value for the groups holder.
     */
    public final int kind;
    /**
     * Always cast to ComponentHolder before use, so an instance of any other implementation would
     * fail with ClassCastException.
     */
    public final DefaultLensesComponent component;


    public ComponentInitializer(DefaultLensesComponent defaultLensesComponent, int i) {
        super(0);
        this.kind = i;
        this.component = defaultLensesComponent;
    }

    @Override
    public final Object getValue2() {
        switch (this.kind) {
            case 0:
                // A disposed composite means nothing more should be wired up, so the empty
                // repository is returned and the other providers are not touched.
                if (((CompositeDisposable) ((ComponentHolder) this.component).disposableProvider.get()).disposed) {
                    return EmptyLenseRepository.INSTANCE;
                }

                PersistenceRepository persistenceRepository = (PersistenceRepository) ((ComponentHolder) this.component).persistenceProvider.get();
                Checks.requireDisposable((CompositeDisposable) ((ComponentHolder) this.component).disposableProvider.get());
                Intrinsics.checkNotNullParameter(persistenceRepository, "persistenceRepository");

                Object retainHelper = CodecHelper.INSTANCE;

                return new CodecHelper(26);
            case 1:
                // Same disposed guard as kind 0, returning the empty API instead.
                if (((CompositeDisposable) ((ComponentHolder) this.component).disposableProvider.get()).disposed) {

                    return DefaultLensesApi.INSTANCE;
                }

                CompositeDisposable requireDisposable = (CompositeDisposable) ((ComponentHolder) this.component).disposableProvider.get();
                Observable3 appEvents = (Observable3) ((ComponentHolder) this.component).appEventsProvider.get();
                NetworkInfo networkInfo = (NetworkInfo) ((ComponentHolder) this.component).networkInfoProvider.get();

                // The network observer subscribes to app events here and is later added to the
                // composite, so disposing the composite ends that subscription too.
                NetworkObserver observer = new NetworkObserver(networkInfo);
                appEvents.observe(observer);

                Observable3 configReference = (Observable3) ((ComponentHolder) this.component).configProvider.get();

                Consumers consumer1 = SharedUtils.poolOfEight;
                Consumers consumer2 = SharedUtils.poolOfTen;
                EmptyHolder holder = SharedUtils.noOpInstance;
                // Config, lens state and the startable set below are each combined with the same
                // two consumers and holder, and the resulting LambdaObservers all go into the
                // composite.
                LambdaObserver extractedConfigRef = configReference.combine(consumer1, consumer2, holder);
                LambdaObserver stateRef = ((LensRepository) ((ComponentHolder) this.component).repositoryProvider.get()).getState().combine(consumer1, consumer2, holder);
                ComponentHolder components = (ComponentHolder) this.component;
                int capacityLimit = ImmutableCollection.CAPACITY_LIMIT;
                ArgumentChecks.checkNonNegative(25, "expectedSize");
                // The set gets 23 fixed provider entries plus everything in extraDeps2 and
                // extraDeps, in the order written below.
                ImmutableSetBuilder immutableSetBuilder = new ImmutableSetBuilder(25);
                immutableSetBuilder.add((ExecutorPool) components.featureFlagsProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.featureConfigProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.authTokenProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.cameraContextProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.lensCoreProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.cameraInfoProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.originProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.apiTokenProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.arSessionProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.cameraOrientationProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.displayRotationProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.commandQueueProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.mediaPipelineProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.animatedStickerCoreProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.testingUtilsProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.remoteCachingProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.groupsProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.lightnessProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.sessionComponentProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.renderComponentProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.inputComponentProvider.get());
                Iterable iterable = (Iterable) components.extraDeps2.get();
                // throw null raises a NullPointerException, so a missing iterable aborts the
                // build.
                if (iterable == null) {
                    throw null;
                }
                // Once the builder already has a hash table, elements are added one at a time;
                // otherwise the whole iterable goes through addAll.
                if (immutableSetBuilder.table != null) {
                    for (Object element1 : iterable) {
                        immutableSetBuilder.add(element1);
                    }
                } else {
                    immutableSetBuilder.addAll(iterable);
                }
                immutableSetBuilder.add((ExecutorPool) components.outputComponentProvider.get());
                immutableSetBuilder.add((ExecutorPool) components.trackingComponentProvider.get());
                Iterable iterable2 = (Iterable) components.extraDeps.get();
                if (iterable2 == null) {
                    throw null;
                }
                if (immutableSetBuilder.table != null) {
                    for (Object element2 : iterable2) {
                        immutableSetBuilder.add(element2);
                    }
                } else {
                    immutableSetBuilder.addAll(iterable2);
                }

            // The finished set is wrapped by StartableComponents.of and subscribed in the same way
            // as the other streams.
            final LambdaObserver deps = StartableComponents.of(immutableSetBuilder.build()).combine(consumer1, consumer2, holder);
            ComponentHolder streamingComponents = (ComponentHolder) this.component;
            // The leading 5 is the count of the five streaming components that follow.
            final ImmutableCollection triggers = ImmutableCollection.of(5,
                    (ExecutorPool) streamingComponents.firstStreamingComponentProvider.get(),
                    (ExecutorPool) streamingComponents.secondStreamingComponentProvider.get(),
                    (ExecutorPool) streamingComponents.thirdStreamingComponentProvider.get(),
                    (ExecutorPool) streamingComponents.fourthStreamingComponentProvider.get(),
                    (ExecutorPool) streamingComponents.fifthStreamingComponentProvider.get());
            Observable3 subscriber = (Observable3) ((ComponentHolder) this.component).stream2Provider.get();
            ConfigFactory configFactory = ((ComponentHolder) this.component).configFactory();
            // The request name and the config factory's uri form a LensStateHolder, and its
            // cameraState is what the deferred stream subscribes on.
            EventRequest request = new EventRequest("DelayUntilStreamingComponents");
            UriHolder holder2 = configFactory.uri;
            LensStateHolder holder1 = new LensStateHolder(request, holder2);

            LensSourceProvider2 pro = new LensSourceProvider2(triggers, 6);
            // Defers over the five streaming components and subscribes on holder1.cameraState.
            ModeSwitchObserver switcher = new DeferredStream(pro, 9).subscribeOn(holder1.cameraState);
            // stream2 values are mapped with MAP_VALUES and then wrapped in an OperatorSubscriber.
            ObservableDispatchOperator boolSupplier = subscriber.map(MultiFunction.MAP_VALUES);
            OperatorSubscriber opSub = new OperatorSubscriber(boolSupplier, 6);

            // Attaches every subscription made above to the shared composite, so one dispose call
            // tears them all down; the composite is then handed to the coordinator.
            CompositeDisposable compshit = Checks.requireDisposable(requireDisposable, observer, extractedConfigRef, stateRef, deps, new ReactiveTask(4, switcher, opSub).combine(consumer1, consumer2, holder));

            DefaultLensesComponent caller = this.component;
            LensDispatchFunction impl = new LensDispatchFunction(caller ,21);

            // configProvider and appEventsProvider are read again here rather than reusing the
            // earlier locals. This case returns, so it never falls through into default.
            return new LensesCoordinator((Observable3) ((ComponentHolder)this.component).configProvider.get(),
                    (Observable3) ((ComponentHolder)this.component).stream4Provider.get(),
                    (Observable3) ((ComponentHolder)this.component).stream5Provider.get(),
                    (Observable3) ((ComponentHolder)this.component).stream6Provider.get(),
                    (Observable3) ((ComponentHolder)this.component).stream7Provider.get(),
                    (Observable3) ((ComponentHolder)this.component).stream8Provider.get(),
                    (GroupRepositoryProvider) ((ComponentHolder)this.component).groupRepositoryProvider.get(),
                    (LensAdjustmentsRepository) ((ComponentHolder)this.component).adjustmentsProvider.get(),
                    (Observable3) ((ComponentHolder)this.component).appEventsProvider.get(),
                    (LensRepository) ((ComponentHolder)this.component).repositoryProvider.get(),
                    (LensCache) ((ComponentHolder)this.component).cacheProvider.get(),
                    compshit,
                    impl);

            // Every kind other than 0 and 1 lands here.
            default :

                if (((CompositeDisposable) ((ComponentHolder)this.component).disposableProvider.get()).disposed) {
                    return EmptyLensSubscriber.INSTANCE;
                }
                GroupRepositoryProvider groupRepository = (GroupRepositoryProvider) ((ComponentHolder)this.component).groupRepositoryProvider.get();
                CompositeDisposable disposable = Checks.requireDisposable((CompositeDisposable) ((ComponentHolder)this.component).disposableProvider.get());

                return new LensGroupsHolder(groupRepository, disposable);
       }
    }
}
