/*
 * One provider class serves four unrelated dependencies, chosen by a kind fixed at construction:
 * kind 0 is an HTTP request validator, kind 1 is the main lens repository, kind 2 is a lens
 * adjustments subscription adapter, and kind 3 is a shared network status stream. The five
 * provider fields are reused by each kind for different dependencies, so their names do not
 * describe what a given kind reads from them. The casts in get() define what each constructor must
 * be given. Nothing is cached here, so each get() call resolves its providers again.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ComponentProviders implements Provider {
    /**
     * Selects the branch in get(). Any value other than 0, 1 or 2 takes the network status branch.
     */
    public final int _kind;
    public final Provider uriState;
    public final Provider eventsDataDelegate;
    public final Provider lensRepository;
    public final Provider lensAdjustmentsRepository;
    public final Provider configurationProperties;

    /**
     * Any kind may be passed. Kinds 0 and 1 cast uriState to ScopedProvider. Kind 0 also needs
     * configurationProperties to be an InstanceProvider whose instance is a Map.
     */
    public ComponentProviders(Provider eventsDataDelegate, Provider lensRepository, Provider lensAdjustmentsRepository, ScopedProvider uriState, Provider configurationProperties, int kind) {
        this._kind = kind;
        this.eventsDataDelegate = eventsDataDelegate;
        this.lensRepository = lensRepository;
        this.lensAdjustmentsRepository = lensAdjustmentsRepository;
        this.uriState = uriState;
        this.configurationProperties = configurationProperties;
    }

    @Override
    public final Object get() {
        // The kind selects which component dependency is built from the stored providers.
        switch(this._kind) {
            case 0: {
                CompositeDisposable disposeOnClose = (CompositeDisposable) eventsDataDelegate.get();
                RemoteApiSpecsProvider remoteApiSpecsProvider = (RemoteApiSpecsProvider) lensRepository.get();
                ValueHolder5 httpHandlerConfiguration = (ValueHolder5) lensAdjustmentsRepository.get();
                ((ScopedProvider) uriState).get();
                // The additional configuration comes from the provider's instance field, not from
                // get(), and it must be a non-null Map.
                Map additionalConfiguration = (Map) ((InstanceProvider) configurationProperties).instance;
                Preconditions.checkNotNull(disposeOnClose, "disposeOnClose");
                Preconditions.checkNotNull(remoteApiSpecsProvider, "remoteApiSpecsProvider");
                Preconditions.checkNotNull(httpHandlerConfiguration, "httpHandlerConfiguration");
                Preconditions.checkNotNull(additionalConfiguration, "additionalConfiguration");
                Observable3 source = remoteApiSpecsProvider.source;
                // The specs source is subscribed right away, and the resulting subscription is
                // added to disposeOnClose.
                disposeOnClose.add(source.subscribeWith(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance));
                String strategyName = (String) additionalConfiguration.get("com.belrorix.camerakit.lens.http.request.validation.strategy");
                // A missing key, a name that parseStrategy rejects with IllegalArgumentException,
                // or a parse result of 0 all leave the default strategy of 1.
                int strategy = 1;
                if (strategyName != null) {
                    int parsed = 1;
                    try {
                        parsed = CameraFacings.parseStrategy(strategyName);
                    } catch (IllegalArgumentException e) {
                        // an unknown strategy name keeps the default
                    }
                    // A parse result of 0 counts as unset. Only a nonzero value overrides the
                    // default, so a result of 2 gives strategy 2, while 0 keeps 1.
                    if (parsed != 0) {
                        strategy = parsed;
                    }
                }
                return new HttpRequestValidator(httpHandlerConfiguration, source, strategy);
            }

            case 1: {
                // Kind 1 reads these fields in order as the group repository provider, the
                // applicable lens repository, the carousel configuration, the schedulers holder
                // and the internal carousel properties.
                GroupRepositoryProvider groupLensRepositoryProvider = (GroupRepositoryProvider) eventsDataDelegate.get();
                LensRepository applicableLensRepository = (ApplicableLensRepository) lensRepository.get();
                CarouselConfiguration carouselConfiguration = (CarouselConfiguration) lensAdjustmentsRepository.get();
                SchedulersHolder schedulersHolder = (SchedulersHolder) ((ScopedProvider) uriState).get();
                CarouselConfigurationProperties internalCarouselConfiguration = (CarouselConfigurationProperties) configurationProperties.get();
                Preconditions.checkNotNull(groupLensRepositoryProvider, "groupLensRepositoryProvider");
                Preconditions.checkNotNull(applicableLensRepository, "applicableLensRepository");
                Preconditions.checkNotNull(carouselConfiguration, "carouselConfiguration");
                Preconditions.checkNotNull(internalCarouselConfiguration, "internalCarouselConfiguration");
                // The label names the module method. Together with the holder's schedulers, it
                // forms the lens state holder.
                EventRequest request = new EventRequest("DefaultLensesComponent.Module#mainLensRepository");
                UriHolder schedulers = schedulersHolder.schedulers;
                LensStateHolder lensStateHolder = new LensStateHolder(request, schedulers);
                ArrayList list = new ArrayList<>();
                if (!list.isEmpty()) {
                    applicableLensRepository = BaseScheduler.merge(list, lensStateHolder);
                }
                Verifications.verify(applicableLensRepository);
                return applicableLensRepository;
            }

            case 2: {
                // Kind 2 casts uriState and configurationProperties to LazyProvider, so it must be
                // built with the constructor that takes those two LazyProvider arguments.
                LensAdjustmentsProcessor lensAdjustmentsProcessor = (LensAdjustmentsProcessor) eventsDataDelegate.get();
                Observable3 adjustmentToLensBindings = (Observable3) lensRepository.get();
                CameraRendererComponent cameraRenderer = (CameraRendererComponent) ((LazyProvider) uriState).get();
                SchedulersHolder schedulersHolder = (SchedulersHolder) ((LazyProvider) configurationProperties).get();
                CompositeDisposable disposeOnClose = (CompositeDisposable) lensAdjustmentsRepository.get();
                Preconditions.checkNotNull(lensAdjustmentsProcessor, "lensAdjustmentsProcessor");
                Preconditions.checkNotNull(adjustmentToLensBindings, "adjustmentToLensBindings");
                Preconditions.checkNotNull(disposeOnClose, "disposeOnClose");
                EventRequest request = new EventRequest("LensAdjustmentsComponent.Module#adjustmentsProcessor");
                UriHolder schedulers = schedulersHolder.schedulers;
                LensStateHolder lensStateHolder = new LensStateHolder(request, schedulers);
                // The adapter receives a child container created from disposeOnClose, rather than
                // disposeOnClose itself.
                CompositeDisposable childDisposable = Checks.newChild(disposeOnClose);
                return new SubscriptionAdapter(lensAdjustmentsProcessor, adjustmentToLensBindings, cameraRenderer, lensStateHolder, childDisposable);
            }

            default: {
                // The default branch serves kind 3 and any unknown kind. It needs uriState, which
                // holds the context, and configurationProperties, which holds the schedulers
                // holder, to both be ScopedProvider.
                Context context = (Context) ((ScopedProvider) uriState).get();
                ConnectivityManager connectivityManager = (ConnectivityManager) eventsDataDelegate.get();
                NetworkStatusProvider networkStatusProvider = (NetworkStatusProvider) lensRepository.get();
                CompositeDisposable disposeOnClose = (CompositeDisposable) lensAdjustmentsRepository.get();
                SchedulersHolder schedulersHolder = (SchedulersHolder) ((ScopedProvider) configurationProperties).get();
                Preconditions.checkNotNull(connectivityManager, "connectivityManager");
                Preconditions.checkNotNull(networkStatusProvider, "networkStatusProvider");
                Preconditions.checkNotNull(disposeOnClose, "disposeOnClose");
                EventRequest request = new EventRequest("networkStatusObservable");
                UriHolder schedulers = schedulersHolder.schedulers;
                LensStateHolder lensStateHolder = new LensStateHolder(request, schedulers);
                // On API level 24 and above, connectivity is observed through a network-callback
                // source that is given the disposal container. Older levels use a broadcast-based
                // source that needs the context.
                Observable3 connectivity = Observable3.create(Build.VERSION.SDK_INT >= 24
                        ? new NetworkCallbackObservable(connectivityManager, disposeOnClose)
                        : new BroadcastObservable(context, connectivityManager));
                // The camera-state scheduler is used both to subscribe to and to observe
                // connectivity, and it also drives the poll timer. The timer starts at 0, so the
                // first poll fires at once. Each tick is then mapped through the network status
                // provider.
                Scheduler scheduler = lensStateHolder.cameraState;
                // Connectivity changes are merged with a periodic status poll every 300 seconds.
                Observable3 networkStatus = Observable3.merge(
                        connectivity.observeOn(scheduler).subscribeOn(scheduler),
                        Observable3.interval(0L, 300L, TimeUnit.SECONDS, lensStateHolder.cameraState)
                                .map(new LocationAwareProcessor(networkStatusProvider, 19)))
                        .share().retry().cache();
                // As in kind 0, the stream is subscribed immediately, and the subscription is
                // registered with disposeOnClose.
                disposeOnClose.add(networkStatus.subscribeWith(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance));
                // Callers receive the same shared, retried and cached stream that was subscribed
                // above.
                return networkStatus;
            }
        }
    }

    /**
     * Fixes kind 3. Both uriState and configurationProperties must be ScopedProvider, since the
     * default branch casts them.
     */
    public ComponentProviders(ScopedProvider uriState, Provider eventsDataDelegate, Provider lensRepository, Provider lensAdjustmentsRepository, ScopedProvider configurationProperties) {
        this._kind = 3;
        this.uriState = uriState;
        this.eventsDataDelegate = eventsDataDelegate;
        this.lensRepository = lensRepository;
        this.lensAdjustmentsRepository = lensAdjustmentsRepository;
        this.configurationProperties = configurationProperties;
    }

    /**
     * Fixes kind 2. The argument order places the two LazyProvider values before
     * lensAdjustmentsRepository, which holds the disposal container.
     */
    public ComponentProviders(Provider eventsDataDelegate, Provider lensRepository, LazyProvider uriState, LazyProvider configurationProperties, Provider lensAdjustmentsRepository) {
        this._kind = 2;
        this.eventsDataDelegate = eventsDataDelegate;
        this.lensRepository = lensRepository;
        this.uriState = uriState;
        this.configurationProperties = configurationProperties;
        this.lensAdjustmentsRepository = lensAdjustmentsRepository;
    }
}
