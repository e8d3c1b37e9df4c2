/*
 * Serves many unrelated callbacks from one class: `kind`, fixed at construction, picks the branch
 * that apply, onError and onSubscribe run, while `primary` and `secondary` hold two captured
 * values whose types each branch assumes by casting. apply turns an incoming value into a source
 * or observable for kinds 0, 2, 4, 5, 8, 9 and 10, and every other kind falls to the lens-state
 * timestamp branch. onSuccess, onComplete, onError and onSubscribe relay signals to a downstream
 * observer, and accept moves a pick-first load balancer's state and picker as subchannel state
 * changes arrive. A captured value of the wrong type for the chosen branch fails with
 * ClassCastException at its cast.
 */
package com.belrorix.camerakit.internal;

import j$.util.Objects;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DispatchingObserver implements Combiner, SingleObserver, CompletionObserver, Callback<StateInfo> {
    public final Object secondary;
    public final int kind;
    public final Object primary;

    // Takes the two values in the opposite order of the three-argument constructor.
    public DispatchingObserver(int callType, Object secondaryValue, Object primaryValue, boolean swapped) {
        // The boolean is never read, so it only tells this overload apart from the three-argument
        // one.
        this.kind = callType;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    /**
     * Kind 7 with two empty insertion-ordered maps is the form addEntry needs, because it casts
     * both fields to LinkedHashMap.
     */
    public DispatchingObserver() {
        this.kind = 7;
        this.primary = new LinkedHashMap<>();
        this.secondary = new LinkedHashMap<>();
    }

    public DispatchingObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override // com.belrorix.camerakit.internal.Combiner
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadContent downloadContent = (DownloadContent) obj;
                NullChecks.checkParameter(downloadContent, "content");
                ShareableSourceResolver shareableSourceResolver = (ShareableSourceResolver) this.secondary;
                Resolvable shareableSource = (Resolvable) this.primary;
                // Resolver and source come from the captured fields and the content from the
                // argument; the result is then wrapped so the call runs on the resolver's
                // configured scheduler.
                ResolveCallable bufferTask = new ResolveCallable(shareableSourceResolver, shareableSource, downloadContent, 1);
                CallableSource callableSource = new CallableSource(bufferTask);
                String str = shareableSource.id;
                Scheduler scheduler = shareableSourceResolver.config.scheduler;
                // A missing scheduler fails here with a NullPointerException carrying this
                // message, before any source is built.
                Objects.requireNonNull(scheduler, "scheduler is null");
                return new ScheduledSource(callableSource, scheduler, 1);
            case 2:
                Pair2 pair2 = (Pair2) obj;
                NullChecks.checkParameter(pair2, "<name for destructuring parameter 0>");
                ItemListMessage effect = (ItemListMessage) pair2.first;
                boolean booleanValue = ((Boolean) pair2.second).booleanValue();
                Logger2[] loggers = LogTags.loggers;
                String str2 = effect.label;
                int length = effect.items.length;
                Logger2.logWarn("GrpcCofConfigurationMapProvider");
                DispatchCallable dispatchCallable = new DispatchCallable(effect, 8);
                CallableSingle callableSingle = new CallableSingle(dispatchCallable);
                LensStateHolder diagnosticsSink = (LensStateHolder) this.primary;
                ResultHolder configurationClient = (ResultHolder) this.secondary;
                // A false flag returns the local single alone, without contacting the
                // configuration client.
                if (!booleanValue) {
                    return callableSingle;
                }
                ServiceTask serviceTask = new ServiceTask(configurationClient, effect);
                // With a true flag, the service call is deferred and subscribed on the holder's
                // zoomState, and the local single is passed as the FallbackSource's second
                // argument.
                ModeSwitchObserver initializer = new DeferredTask(serviceTask, 2).subscribeOn(diagnosticsSink.zoomState);
                return new FallbackSource(initializer, callableSingle);
            case 4:
                LensComponents lensComponents = (LensComponents) obj;
                NullChecks.checkParameter(lensComponents, "lensCore");
                return lensComponents.getEventLog().events().ofType(LensStateEvent.class).flatMap(new LensApplyTimingMapper((SwipeGestureSource) this.primary, lensComponents, (TaskExecutor) this.secondary, 25));
            case 5:
                List<LensInfo> lenses = (List) obj;
                NullChecks.checkParameter(lenses, "lenses");
                // An empty list skips the check and returns the captured primary below, as does
                // any first lens outside the group.
                if (!lenses.isEmpty()) {
                    LensInfo firstLens = (LensInfo) kotlin.collections.CollectionsKt.first(lenses);
                    NullChecks.checkParameter(firstLens, "<this>");
                    if (NullChecks.areEqual(firstLens.group.getId(), "watermarks")) {
                        return Observable3.just((LensRequest) this.secondary);
                    }
                }
                return (HandlerWrapper) this.primary;
            case 8:
                AssetsManifestItem manifestItem = (AssetsManifestItem) obj;
                NullChecks.checkParameter(manifestItem, "it");
                // The item and the captured payload go out as one request under the LONG retry
                // policy.
                return ((LensDependencies) this.primary).configStore.createRequest(new ResourceRequest(new ManifestItemPayload(manifestItem, (AbstractPayload) this.secondary), RetryPolicy.LONG, false));
            case 9:
                // DefaultVisitor.INSTANCE is returned unless the combiner accepts the class and
                // the map holds a non-null entry for it.
                BaseObservable result = DefaultVisitor.INSTANCE;
                Pair2 classPair = (Pair2) obj;
                NullChecks.checkParameter(classPair, "<name for destructuring parameter 0>");
                Class<?> cls = (Class) classPair.first;
                Boolean useConfirmation = ((Boolean) classPair.second).booleanValue();
                PairMapper pairMapper = (PairMapper) this.primary;
                NullChecks.checkExpression(cls, "clazz");
                if (((Boolean) pairMapper.combine(cls, useConfirmation)).booleanValue()) {
                    BaseObservable registered = (BaseObservable) ((Map) this.secondary).get(cls);
                    if (registered != null) {
                        result = registered;
                    }
                }
                return result;
            case 10:
                Boolean furthestAheadFootnoteId = (Boolean) obj;
                // Only true builds the connected, holder-mapped observable; false is emitted again
                // as a one-value observable.
                return furthestAheadFootnoteId.booleanValue() ? new LensObservable(new ConnectableSource((Observable3) this.primary), new HolderMapper((AtomicHolder) this.secondary, 1)) : Observable3.just(furthestAheadFootnoteId);
            default:
                // Reached by every kind not listed above, for example 1, 3, 6 or 7.
                TimedEvent initiated = (InitiatedEvent) obj;
                NullChecks.checkParameter(initiated, "initiated");
                // The timestamp is read once, and every matching state event after it is mapped
                // with this same value.
                long timestamp = initiated.getTimestamp();
                MappingObserver filtered = ((Observable3) this.primary).ofType(LensStateEvent.class).filter(new EventFilter((NonEmptyString) this.secondary, 3));
                return new OperatorSubscriber(filtered, 6).map(new TimestampMapper(timestamp));
        }
    }

    /**
     * Works only on an instance from the no-argument constructor. Adding a class again replaces
     * its displayer but keeps its first insertion position; a null handler leaves any handler
     * stored earlier for that class in place.
     */
    public void addEntry(Class cls, Consumer2 displayer, InternalProvider handler) {
        ((LinkedHashMap) this.primary).put(cls, new Wrapper2(displayer));
        if (handler != null) {
            ((LinkedHashMap) this.secondary).put(cls, handler);
        }
    }

    @Override // com.belrorix.camerakit.internal.SingleObserver
    public void onSuccess(Object obj) {
        // For this signal `primary` is the downstream observer and `secondary` the chain whose
        // mapper only inspects the value.
        SingleObserver downstream = (SingleObserver) this.primary;
        // The mapper sees the value before downstream does. If it throws, downstream gets onError
        // instead of onSuccess, never both.
        try {
            ((ChainedSingle) this.secondary).mapper.accept(obj);
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            downstream.onError(error);
            return;
        }
        // The value passed on is the original one; the mapper's effect does not change it.
        downstream.onSuccess(obj);
    }

    @Override // com.belrorix.camerakit.internal.CompletionObserver
    public void onComplete() {
        ((CompletionObserver) this.secondary).onComplete();
    }

    @Override // com.belrorix.camerakit.internal.CompletionObserver
    public void onError(Throwable exception) {
        // Kind 1 keeps its downstream in `primary`; every other kind keeps it in `secondary` and
        // uses `primary` to hold the subscription.
        switch (this.kind) {
            case 1:
                ((SingleObserver) this.primary).onError(exception);
                return;
            default:
                ((CompletionObserver) this.secondary).onError(exception);
        }
    }

    /** Its interfaces each give this form a default; a handle is taken as the plain disposable it is. */
    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        onSubscribe((Disposable) disposable);
    }

    @Override // com.belrorix.camerakit.internal.CompletionObserver
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 1:
                ((SingleObserver) this.primary).onSubscribe(disposable);
                break;
            default:
                // Other kinds store the handle in the captured reference instead of forwarding it.
                DisposableHelper.setOnce((DisposableReference) this.primary, disposable);
        }
    }

    @Override // com.belrorix.camerakit.internal.Callback
    public void accept(StateInfo stateInfo) {
        PickFirstLoadBalancer loadBalancer = (PickFirstLoadBalancer) this.secondary;
        Subchannel subchannel = (Subchannel) this.primary;
        SchedulerBase helper = loadBalancer.helper;
        // SHUTDOWN is ignored entirely: no refresh, no state change and no new picker.
        if (stateInfo.state != ConnectivityState2.SHUTDOWN) {
            if (stateInfo.state == ConnectivityState2.TRANSIENT_FAILURE || stateInfo.state == ConnectivityState2.IDLE) {
                // Runs before the failure check below, so an IDLE report still refreshes even when
                // the balancer then only requests a connection.
                helper.refresh();
            }
            // While the balancer is in TRANSIENT_FAILURE, it stays there through reconnect
            // attempts. A CONNECTING report changes nothing, and an IDLE report starts a
            // connection and returns without publishing a picker, so pickers keep failing until
            // READY or another failure arrives.
            if (loadBalancer.currentState == ConnectivityState2.TRANSIENT_FAILURE) {
                if (stateInfo.state == ConnectivityState2.CONNECTING) {
                    return;
                }
                if (stateInfo.state == ConnectivityState2.IDLE) {
                    loadBalancer.requestConnection();
                    return;
                }
            }
            switch (stateInfo.state) {
                case IDLE:
                    SubchannelPickerTask pickerTask = new SubchannelPickerTask(loadBalancer, subchannel);
                    // The state is stored before updateState in each case, so anything the helper
                    // calls that reads currentState sees the new value.
                    loadBalancer.currentState = stateInfo.state;
                    helper.updateState(stateInfo.state, (SubchannelPicker) pickerTask);
                    return;
                case CONNECTING:
                    PickResult pickResult = PickResult.NONE;
                    // CONNECTING publishes a picker holding PickResult.NONE rather than the
                    // subchannel.
                    FixedResultPicker emptyPicker = new FixedResultPicker(pickResult, 0);
                    loadBalancer.currentState = stateInfo.state;
                    helper.updateState(stateInfo.state, (SubchannelPicker) emptyPicker);
                    return;
                case READY:
                    Checks.checkNotNull(subchannel, "subchannel");
                    // Only READY hands the subchannel out, paired with an OK status.
                    FixedResultPicker readyPicker = new FixedResultPicker(new PickResult(subchannel, RpcStatus.OK, false), 0);
                    loadBalancer.currentState = stateInfo.state;
                    helper.updateState(stateInfo.state, (SubchannelPicker) readyPicker);
                    return;
                case TRANSIENT_FAILURE:
                    // The failure status from the report is carried into every pick until the
                    // state changes.
                    FixedResultPicker errorPicker = new FixedResultPicker(PickResult.withError(stateInfo.status), 0);
                    loadBalancer.currentState = stateInfo.state;
                    helper.updateState(stateInfo.state, (SubchannelPicker) errorPicker);
                    return;
                default:
                    throw new IllegalArgumentException("Unsupported state:" + stateInfo.state);
            }
        }
    }
}
