/*
 * Packs many small stream callbacks into one class: kind picks the branch that apply and subscribe
 * run, and target holds the object that branch casts and works with. apply covers preview layout,
 * request zipping, input binding, feature flags, URI request routing, status aggregation, remote
 * asset loading and keyboard visibility. subscribe registers callback handles in a HandleRegistry.
 * The Observer2 methods forward to an ObserverWrapper's downstream, and getLocation, start and
 * stop drive a GeoDataProcessor. Because target is cast to the type the branch expects, an
 * instance has to be used through the method and kind it was built for; a mismatch fails with
 * ClassCastException.
 */
package com.belrorix.camerakit.internal;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenix.sdk.DeviceLocationTracker;
import com.dalmenix.sdk.domain.LocationTrackingParameters;
import com.dalmenix.sdk.domain.UriRequest;

import java.util.Objects;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LocationAwareProcessor implements Function3, SubscribeAction, PairPredicate, Observer2, DeviceLocationTracker {
    /**
     * Selects the branch in apply and subscribe. onNext, onComplete, onError, onSubscribe,
     * getLocation, test, start and stop ignore it.
     */
    public final int kind;
    /**
     * The captured collaborator or value for the chosen branch. It is stored untyped and cast at
     * each use.
     */
    public final Object target;

    /**
     * No type check happens here, so a target that does not match the kind shows up only at the
     * first cast inside a branch.
     */
    public LocationAwareProcessor(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Each case treats o as a different input type and returns a value or stream built from it and
     * target. Kinds with no case take the default branch, which rebuilds a KeyboardState.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1:
                {
                    ViewCameraSurface surface = (ViewCameraSurface) this.target;
                    PreviewStateChange change = (PreviewStateChange) o;
                    Checks.checkNotNullParameter(change, "previewStateChanged");
                    Observable3 observable;
                    // A visible preview follows layout changes of the surface view, and switchMap
                    // keeps only the inner stream for the latest change. A hidden preview emits a
                    // single LayoutState.EMPTY instead.
                    if (change.visible) {
                        Checks.checkReceiver(surface, "$this$layoutChanges");
                        observable = new ViewLayoutChanges((View) surface).switchMap(new LayoutChangeMapper(surface, 1));
                    } else {
                        observable = Observable3.just(LayoutState.EMPTY);
                    }
                    return observable;
                }
            case 3:
                {
                    // Combines three sources for one request id: the stored record, the cached
                    // source from tracker.sources, and the first element once the tracker's states
                    // reach LOADED. RequestFunction, through CombinerAdapter, turns the combined
                    // values into the result.
                    RemoteRequest request = (RemoteRequest) o;
                    Checks.checkNotNullParameter(request, "request");
                    RequestTracker tracker = (RequestTracker) this.target;
                    RequestStore store = tracker.store;
                    NonEmptyString id = request.id;
                    Checks.checkNotNullParameter(id, "id");
                    StoreTask task = new StoreTask(1, store, id);
                    // subscribeOn moves the StoreTask read for this id onto store.scheduler
                    // instead of the subscribing thread.
                    Deferred stored = new CallableDeferred(task, 0).subscribeOn(store.scheduler);
                    MaybeSource cached = (MaybeSource) tracker.sources.sourceFor(id);
                    ChainedSource loaded = tracker.states.awaitState(LoadState.LOADED);
                    ElementSource loadedElement = new ElementSource(loaded, null);
                    RequestFunction requestFunction = new RequestFunction(request, 1);
                    // Rejects a null cached source with a NullPointerException whose message is
                    // "source2 is null", before the zip is built.
                    Objects.requireNonNull(cached, "source2 is null");
                    CombinerAdapter combiner = new CombinerAdapter(requestFunction, 10);
                    // The array fixes the order (stored, cached, loaded element) in which the
                    // sources reach the combiner.
                    MaybeSource[] sources = {stored, cached, loadedElement};
                    return new ZippedSource(sources, combiner);
                }
            case 4:
                {
                    EventForwarderSource lensCore = (EventForwarderSource) o;
                    Checks.checkNotNullParameter(lensCore, "lensCore");
                    InputBinding binding = (InputBinding) this.target;
                    // Follows the binding provider's inputs stream. InputSelector, through
                    // switchMap, picks an optional Input from the latest value only. distinct
                    // drops repeated selections, EventForwarder kind 0 connects each Input to this
                    // lens core, and Operator.IGNORE_ELEMENT is applied last.
                    return ((Observable3) binding.provider.inputs.getValue())
                            .switchMap(new InputSelector(binding))
                            .distinct()
                            .map(new EventForwarder(lensCore, 0))
                            .map(Operator.IGNORE_ELEMENT);
                }
            case 7:
                {
                    FeatureOverrides overrides = (FeatureOverrides) this.target;
                    FeatureStatus status = (FeatureStatus) o;
                    Checks.checkNotNullParameter(status, "it");
                    // Overrides can only widen enabled and available, and can only narrow
                    // supported. For example, status enabled=false with forceEnabled=true gives
                    // enabled=true. Status supported=true with disabled=true gives
                    // supported=false.
                    boolean enabled = status.isEnabled() || overrides.forceEnabled;
                    boolean supported = status.isSupported() && !overrides.disabled;
                    boolean available = status.isAvailable() || overrides.forceAvailable;
                    return new FeatureState(enabled, supported, available);
                }
            case 10:
                {
                    EventForwarderSource lensCore = (EventForwarderSource) o;
                    Checks.checkNotNullParameter(lensCore, "lensCore");
                    // Each lens core gets its own CoreSession, built with the same processor and
                    // session options held by the setup.
                    SessionSetup setup = (SessionSetup) this.target;
                    ProcessorOptions processorOptions = setup.processorOptions;
                    SessionOptions sessionOptions = setup.sessionOptions;
                    return new CoreSession(lensCore, processorOptions, sessionOptions);
                }
            case 11:
                {
                    EventForwarderSource core = (EventForwarderSource) o;
                    Checks.checkNotNullParameter(core, "core");
                    // The core processor's state stream is mapped through a StateFunction bound to
                    // both the bridge and this core.
                    Observable3 states = core.getProcessor().observeState();
                    DelayedScreenStateSource bridge = (DelayedScreenStateSource) this.target;
                    StateFunction function = new StateFunction(18, bridge, core, false);
                    return new OperatorObservable(2, states, function);
                }
            case 12:
                {
                    ActionList actions = (ActionList) o;
                    Checks.checkNotNullParameter(actions, "actions");
                    // The dispatcher's result is cast to DispatchResult, so dispatch must return
                    // that type for this branch to succeed.
                    return (DispatchResult) ((ActionDispatcher) this.target).dispatch(actions);
                }
            case 14:
                {
                    UriRequestDispatcher router = (UriRequestDispatcher) this.target;
                    // Fallbacks for this request: empty headers and EmptyBytes.EMPTY for any
                    // ErrorResponse, and EmptyLifecycle.INSTANCE as the lens id when the request
                    // has none.
                    Map headers = java.util.Collections.emptyMap();
                    byte[] emptyBody = EmptyBytes.EMPTY;
                    AbstractPayload lensId = EmptyLifecycle.INSTANCE;
                    UriRequest request = (UriRequest) o;
                    Checks.checkNotNullParameter(request, "uriRequest");
                    String id = request.getId();
                    AbstractPayload requestId;
                    String idText;
                    // A null or blank id leaves requestId as EmptyLifecycle.INSTANCE. That leads
                    // to a null BridgeRequest and an empty observable. For example, a request
                    // whose getId() returns null produces no response at all.
                    if (id != null && !StringUtils.isBlank(idText = id.toString())) {
                        requestId = new NonEmptyString(idText);
                    } else {
                        requestId = lensId;
                    }
                    NonEmptyString stringId;
                    // requestId can only be a NonEmptyString or EmptyLifecycle.INSTANCE here, so
                    // this test separates a usable id from the null or blank case above.
                    if (requestId instanceof NonEmptyString) {
                        stringId = (NonEmptyString) requestId;
                    } else {
                        stringId = null;
                    }
                    BridgeRequest bridgeRequest;
                    if (stringId != null) {
                        // A null or blank lens id keeps the EmptyLifecycle.INSTANCE fallback. The
                        // BridgeRequest then carries that value instead of a NonEmptyString.
                        String requestLensId = request.getLensId();
                        if (requestLensId != null) {
                            String lensIdText = requestLensId.toString();
                            if (!StringUtils.isBlank(lensIdText)) {
                                lensId = new NonEmptyString(lensIdText);
                            }
                        }
                        String uri = request.getUri();
                        Checks.checkNotNullExpressionValue(uri, "uri");
                        byte[] data = request.getData();
                        Checks.checkNotNullExpressionValue(data, "data");
                        String method = request.getMethod();
                        Checks.checkNotNullExpressionValue(method, "method");
                        String contentType = request.getContentType();
                        Checks.checkNotNullExpressionValue(contentType, "contentType");
                        Map<String, String> metadata = request.getMetadata();
                        Checks.checkNotNullExpressionValue(metadata, "metadata");
                        boolean unary = request.isUnary();
                        bridgeRequest = new BridgeRequest(stringId, lensId, uri, data, method, contentType, metadata, unary, false);
                    } else {
                        bridgeRequest = null;
                    }
                    Observable3 result;
                    if (bridgeRequest == null) {
                        result = EmptyObservable.INSTANCE;
                    } else {
                        URI uri;
                        // An unparsable URI is answered with one ErrorResponse naming the URI. It
                        // is not answered with an error signal, so subscribers receive an ordinary
                        // item.
                        try {
                            String uriText = bridgeRequest.uri;
                            uri = new URI(uriText);
                        } catch (URISyntaxException exception) {
                            String message = CodeStrings.appendString(new StringBuilder("Exception occurred while constructing URI from "),
                                    bridgeRequest.uri, '"');
                            return Observable3.just(new ErrorResponse(bridgeRequest, message, emptyBody, headers, ""));
                        }
                        // A URI that parses but has no host, such as a relative path, gets an
                        // ErrorResponse quoting its raw path. Only URIs with a host reach the
                        // handlers.
                        if (uri.getHost() != null) {
                            // first registered handler that accepts the request
                            Iterator iterator = ((ArrayList) router.primary).iterator();
                            Object next;
                            Object match;
                            // When no handler's canHandle accepts the request, the loop ends with
                            // match set to null. That request is answered with a single
                            // StatusResponse of 404.
                            do {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = next = iterator.next();
                            } while (!((UriHandler) next).canHandle(bridgeRequest));
                            UriHandler handler = (UriHandler) match;
                            if (handler == null) {
                                return Observable3.just(new StatusResponse(bridgeRequest, 404));
                            }
                            // Merges the handler's responses with a second subscription to them
                            // that flatMaps through HandlerCall kind 0 for this request. Only
                            // items that RequestFilter kind 0 accepts for this request are kept.
                            MappingObserver handled = Observable3.merge(handler.responses(),
                                    handler.responses().flatMap(new HandlerCall(handler, bridgeRequest, 0)).map(Operator.IGNORE_ELEMENT))
                                    .filter(new RequestFilter(bridgeRequest, 0));
                            // Items from router.extra are narrowed to this request by
                            // RequestFilter kind 1. ResponseOperator then pairs them with
                            // HandlerCall kind 1, and ChainedSource attaches that operator to the
                            // handled stream.
                            MappingObserver responses = ((EventSubject) router.extra).filter(new RequestFilter(bridgeRequest, 1));
                            HandlerCall call = new HandlerCall(handler, bridgeRequest, 1);
                            ResponseOperator operator = new ResponseOperator(responses, call, 2);
                            ChainedSource chained = new ChainedSource(handled, operator, 0);
                            WrappedObservable wrapped = new WrappedObservable(chained, 2);
                            // A unary request gets one more WrappedObservable layer of kind 6
                            // around the same chain. Other requests return the chain as built.
                            return bridgeRequest.unary ? new WrappedObservable(wrapped, 6) : wrapped;
                        }
                        String message = "URI has malformed hostname: " + uri.getRawPath();
                        result = Observable3.just(new ErrorResponse(bridgeRequest, message, emptyBody, headers, ""));
                    }
                    return result;
                }
            case 15:
                {
                    Object[] array = (Object[]) o;
                    Checks.checkNotNull(array, "it");
                    // Copies the array into a list of the same size and throws
                    // NullElementException at the first null element.
                    List events = Arrays.asList(array);
                    Checks.checkNotNullExpressionValue(events, "asList(this)");
                    int size = events.size();
                    ArrayList statuses = new ArrayList<>(size);
                    for (Object event : events) {
                        if (event == null) {
                            throw new NullElementException();
                        }
                        statuses.add(event);
                    }
                    // An ErrorStatus anywhere wins first. Next, any element that is not the
                    // CompleteStatus.INSTANCE object gives IN_PROGRESS. Only when every element is
                    // CompleteStatus.INSTANCE, or the array is empty, is the result ALL_COMPLETE.
                    // For example, [complete, error] gives ErrorResult and [complete, other] gives
                    // IN_PROGRESS.
                    for (Object status : statuses) {
                        if ((Status) status instanceof ErrorStatus) {
                            StatusOwner owner = (StatusOwner) this.target;
                            return new ErrorResult(owner);
                        }
                    }
                    for (Status status : (ArrayList<Status>) statuses) {
                        // Compared by identity, so only the shared CompleteStatus instance counts
                        // as complete.
                        if (status == CompleteStatus.INSTANCE) {
                            continue;
                        }
                        return AggregateResult.IN_PROGRESS;
                    }
                    return AggregateResult.ALL_COMPLETE;
                }
            case 16:
                {
                    InitiationEvent event = (InitiationEvent) o;
                    Checks.checkNotNullParameter(event, "initiated");
                    // The first request of the initiation event supplies the id. The target stream
                    // is narrowed to CompletionEvent items, and IdFilter kind 1 filters them by
                    // that id.
                    NonEmptyString id = ((RemoteRequest) CollectionUtils.first(event.requests)).id;
                    long startTime = event.getStartTime();
                    MappingObserver completions = ((Observable3) this.target).ofType(CompletionEvent.class).filter(new IdFilter(id, 1));
                    // switchMap keeps only the inner stream for the latest matching completion.
                    // DurationMapper receives the id and the event's start time.
                    return new WrappedObservable(completions, 6).switchMap(new DurationMapper(id, startTime, 0));
                }
            case 18:
                {
                    RemoteRequest request = (RemoteRequest) this.target;
                    // A true flag rebuilds the request with a new LoadingState, keeping its
                    // concrete type and id. A false flag returns the captured request unchanged.
                    // An unknown request type throws UnmatchedBranchException only when the flag
                    // is true.
                    if ((Boolean) o) {
                        if (request instanceof DownloadRequest) {
                            DownloadRequest download = (DownloadRequest) request;
                            LoadingState state = new LoadingState();
                            NonEmptyString id = download.id;
                            request = new DownloadRequest(id, state);
                        } else if (request instanceof PreloadRequest) {
                            PreloadRequest preload = (PreloadRequest) request;
                            LoadingState state = new LoadingState();
                            NonEmptyString id = preload.id;
                            request = new PreloadRequest(id, state);
                        } else {
                            if (!(request instanceof RefreshRequest)) {
                                throw new errors.UnmatchedBranchException(7);
                            }
                            RefreshRequest refresh = (RefreshRequest) request;
                            LoadingState state = new LoadingState();
                            NonEmptyString id = refresh.id;
                            request = new RefreshRequest(id, state);
                        }
                    }
                    return request;
                }
            case 19:
                {
                    ((Number) o).longValue();
                    // o must be a Number, but its value is not used. Each call returns whatever
                    // the supplier's supply() yields, cast to StateSnapshot.
                    return (StateSnapshot) ((StateSupplier) this.target).supply();
                }
            case 20:
                {
                    RemoteRequest request = (RemoteRequest) o;
                    Checks.checkNotNullParameter(request, "request");
                    // A request still in LoadingState is re-emitted on every connectivity change
                    // through kind 18. That resets it to a new LoadingState when the flag is true.
                    // A request in any other state is emitted once, as it is.
                    return request.getState() instanceof LoadingState
                            ? ((NetworkConnectivity) this.target).connectedChanges.map(new LocationAwareProcessor(request, 18))
                            : Observable3.just(request);
                }
            case 23:
                {
                    LensRequestHandler handler = (LensRequestHandler) this.target;
                    BridgeRequest request = (BridgeRequest) o;
                    Checks.checkNotNullParameter(request, "request");
                    AbstractPayload lensId = request.lensId;
                    Deferred deferred;
                    // Only a lens id that is a NonEmptyString is resolved; any other id yields the empty
                    // deferred and runs no task.
                    if (lensId instanceof NonEmptyString) {
                        // resolveLens receives handler.lenses and the id. Its result is paired
                        // with a LensRequestTask for this request inside a ResolvedDeferred.
                        LensHandle lens = Checks.resolveLens(handler.lenses, (NonEmptyString) lensId);
                        LensRequestTask task = new LensRequestTask(handler, request);
                        deferred = new ResolvedDeferred(0, lens, task);
                    } else {
                        int capacity = Deferred.DEFAULT_CAPACITY;
                        deferred = EmptyStream.INSTANCE;
                    }
                    return deferred;
                }
            case 25:
                {
                    ViewGroup viewGroup = (ViewGroup) o;
                    Checks.checkNotNullParameter(viewGroup, "viewParent");
                    ViewAttachment attachment = (ViewAttachment) this.target;
                    // Builds a ViewAction that binds the parent view group to the attachment and
                    // returns it wrapped in an ActionSource.
                    ViewAction action = new ViewAction(6, viewGroup, attachment);
                    return new ActionSource(action, 2);
                }
            case 26:
                {
                    // Builds one asynchronous load for a remote asset, choosing the path by asset
                    // type: lens asset, icon, preview, encrypted, checksum-backed, or lens
                    // content. Every path's result then receives the same logging recovery,
                    // fallback mapping and caching at the end.
                    RemoteAssetRequest assetRequest = (RemoteAssetRequest) o;
                    Checks.checkNotNullParameter(assetRequest, "remoteAssetRequest");
                    RemoteAsset asset = assetRequest.asset;
                    NonEmptyString assetId = assetRequest.assetId;
                    AbstractPayload ownerId = assetRequest.ownerId;
                    AbstractPayload lensId = assetRequest.lensId;
                    byte[] checksum = assetRequest.checksum;
                    byte[] key = assetRequest.key;
                    AssetLoader loader = (AssetLoader) ((LoaderHolder) this.target).loader;
                    // IS_PRESENT and TO_LENS are the filter and mapper applied after each
                    // repository lookup by lens id below.
                    LensMappers toLens = LensMappers.TO_LENS;
                    LensMappers isPresent = LensMappers.IS_PRESENT;
                    LensRepository repository = loader.repository;
                    // Every download in this branch is submitted as a DownloadTask with
                    // DownloadPriority.DEFAULT and a false flag.
                    DownloadPriority priority = DownloadPriority.DEFAULT;
                    DownloadExecutor executor = loader.executor;
                    EmptyAsyncResult empty = EmptyAsyncResult.INSTANCE;
                    AsyncResult result;
                    if (asset instanceof LensAsset) {
                        LensAsset lensAsset = (LensAsset) asset;
                        UriBase location = lensAsset.location;
                        // A bundled location skips the repository lookup and is submitted to the
                        // executor directly. Its result is mapped by BundledResultMapper.
                        if (location instanceof BundledLocation) {
                            BundledLocation bundled = (BundledLocation) location;
                            BundledDownload download = new BundledDownload(bundled);
                            AsyncResult submitted = executor.submit(new DownloadTask(download, priority, false));
                            BundledResultMapper mapper = BundledResultMapper.INSTANCE;
                            ResultFunction function = new ResultFunction(mapper, 26);
                            result = new ChainedResult(submitted, function, 1);
                        } else {
                            DownloadSpec spec;
                            // A verified lens asset is described by one SINGLE variant that
                            // carries the checksum when one is present. An unverified asset uses
                            // one variant under PRIMARY, SECONDARY and TERTIARY, with an AssetPath
                            // only for a non-null, non-blank path.
                            if (lensAsset.verified) {
                                Checksum checksumValue = checksum != null ? new Checksum(checksum) : null;
                                AssetVariant variant = new AssetVariant(location, null, null, checksumValue, 6);
                                VariantKind single = VariantKind.SINGLE;
                                Map map = SharedUtils.singleMap(new Pair2(single, variant));
                                spec = new DownloadSpec(assetId, map, 6, 0, 56);
                            } else {
                                String path = lensAsset.path;
                                AssetPath assetPath = path != null && !StringUtils.isBlank(path) ? new AssetPath(path) : null;
                                String variantPath = lensAsset.path;
                                AssetVariant variant = new AssetVariant(location, assetPath, variantPath, null, 8);
                                VariantKind primary = VariantKind.PRIMARY;
                                Pair2 primaryEntry = new Pair2(primary, variant);
                                VariantKind secondary = VariantKind.SECONDARY;
                                Pair2 secondaryEntry = new Pair2(secondary, variant);
                                VariantKind tertiary = VariantKind.TERTIARY;
                                Map map = SharedUtils.mapOf(primaryEntry, secondaryEntry, new Pair2(tertiary, variant));
                                spec = new DownloadSpec(assetId, map, 5, 0, 56);
                            }
                            // Non-bundled lens assets require a NonEmptyString lens id; any other id
                            // fails this cast with ClassCastException.
                            NonEmptyString lensStringId = (NonEmptyString) lensId;
                            // The repository lookup uses the lens id of the request, not the asset
                            // id that the DownloadSpec carries.
                            Deferred lens = repository.query(new LensIdCriteria(lensStringId));
                            FilteredDeferred filtered = new FilteredDeferred(lens, isPresent, 2);
                            DeferredResult deferred = new DeferredResult(filtered);
                            ChainedResult lensResult = new ChainedResult(deferred, toLens, 1);
                            // DownloadStep is chained onto the lens lookup result, so the download
                            // spec is applied to what the lookup produces. LensDownloadMapper then
                            // maps the downloaded result.
                            DownloadStep step = new DownloadStep(2, loader, spec);
                            ChainedResult downloaded = new ChainedResult(lensResult, step, 0);
                            LensDownloadMapper mapper = LensDownloadMapper.INSTANCE;
                            ResultFunction function = new ResultFunction(mapper, 26);
                            result = new ChainedResult(downloaded, function, 1);
                        }
                    } else if (asset.equals(StaticAssets.ICON)) {
                        AsyncResult lensLookup;
                        // The icon and preview paths look up the lens only for a NonEmptyString lens id;
                        // otherwise they continue from an empty result.
                        if (lensId instanceof NonEmptyString) {
                            NonEmptyString lensStringId = (NonEmptyString) lensId;
                            Deferred lens = repository.query(new LensIdCriteria(lensStringId));
                            FilteredDeferred filtered = new FilteredDeferred(lens, isPresent, 2);
                            DeferredResult deferred = new DeferredResult(filtered);
                            ChainedResult lensResult = new ChainedResult(deferred, toLens, 1);
                            IdMapper idMapper = new IdMapper(assetId, 1);
                            lensLookup = new ChainedResult(lensResult, idMapper, 0);
                        } else {
                            lensLookup = empty;
                        }
                        // AssetStep kind 8 is chained onto either the lookup or the empty result.
                        // It receives the raw lensId, which may not be a NonEmptyString.
                        AssetStep step = new AssetStep(8, loader, lensId);
                        ChainedResult stepped = new ChainedResult(lensLookup, step, 0);
                        IconResultMapper mapper = IconResultMapper.INSTANCE;
                        ResultFunction function = new ResultFunction(mapper, 26);
                        result = new ChainedResult(stepped, function, 1);
                    } else if (asset.equals(StaticAssets.PREVIEW)) {
                        AsyncResult lensLookup;
                        if (lensId instanceof NonEmptyString) {
                            NonEmptyString lensStringId = (NonEmptyString) lensId;
                            Deferred lens = repository.query(new LensIdCriteria(lensStringId));
                            FilteredDeferred filtered = new FilteredDeferred(lens, isPresent, 2);
                            DeferredResult deferred = new DeferredResult(filtered);
                            ChainedResult lensResult = new ChainedResult(deferred, toLens, 1);
                            IdMapper idMapper = new IdMapper(assetId, 1);
                            lensLookup = new ChainedResult(lensResult, idMapper, 0);
                        } else {
                            lensLookup = empty;
                        }
                        // The preview path does not chain a step onto the lookup. It wraps the
                        // lookup in a ResultCompletable and combines it through ThenResult with a
                        // CallableResult running AssetAction kind 1 for the asset id.
                        ResultCompletable completable = new ResultCompletable(lensLookup);
                        AssetAction action = new AssetAction(1, loader, assetId);
                        CallableResult callable = new CallableResult(action, 0);
                        result = new ThenResult(callable, completable);
                    } else if (asset.equals(SecureAssets.ENCRYPTED)) {
                        // An encrypted asset needs both checksum and key. If either is null,
                        // LogTree.warn is called and the empty result is returned instead of a
                        // failure.
                        if (checksum != null && key != null) {
                            EncryptionKeys keys = new EncryptionKeys(checksum, key);
                            EncryptedDownload download = new EncryptedDownload(assetId, keys);
                            AsyncResult submitted = executor.submit(new DownloadTask(download, priority, false));
                            EncryptedResultMapper mapper = EncryptedResultMapper.INSTANCE;
                            ResultFunction function = new ResultFunction(mapper, 26);
                            result = new ChainedResult(submitted, function, 1);
                        } else {
                            LogTree[] loggers = LogForest.trees;
                            lensId.toString();
                            LogTree.warn();
                            result = empty;
                        }
                    } else if (asset instanceof ChecksumAsset) {
                        // A checksum-backed asset needs only the checksum, together with its own
                        // source. Without a checksum it gets the same warn-and-empty handling as
                        // the encrypted path.
                        if (checksum != null) {
                            Checksum checksumValue = new Checksum(checksum);
                            AssetSource source = ((ChecksumAsset) asset).source;
                            VerifiedDownload download = new VerifiedDownload(assetId, source, checksumValue);
                            AsyncResult submitted = executor.submit(new DownloadTask(download, priority, false));
                            VerifiedResultMapper mapper = VerifiedResultMapper.INSTANCE;
                            ResultFunction function = new ResultFunction(mapper, 26);
                            result = new ChainedResult(submitted, function, 1);
                        } else {
                            LogTree[] loggers = LogForest.trees;
                            lensId.toString();
                            LogTree.warn();
                            result = empty;
                        }
                    } else {
                        // Any asset not matched above must be a LensContentAsset, otherwise
                        // UnmatchedBranchException is thrown.
                        if (!(asset instanceof LensContentAsset)) {
                            throw new errors.UnmatchedBranchException(7);
                        }
                        int contentType;
                        // The index into ContentTypeMapping.ORDINALS is fixed and does not depend
                        // on the request. A stored value other than 1, 2 or 3 throws
                        // UnmatchedBranchException.
                        switch (ContentTypeMapping.ORDINALS[2]) {
                            case 1:
                                contentType = 1;
                                break;
                            case 2:
                                contentType = 2;
                                break;
                            case 3:
                                contentType = 3;
                                break;
                            default:
                                throw new errors.UnmatchedBranchException(7);
                        }
                        // Content downloads need the owner id to be a NonEmptyString; otherwise a
                        // warning is logged and the result is empty.
                        if (ownerId instanceof NonEmptyString) {
                            NonEmptyString ownerStringId = (NonEmptyString) ownerId;
                            ContentDownload download = new ContentDownload(assetId, ownerStringId, contentType);
                            AsyncResult submitted = executor.submit(new DownloadTask(download, priority, false));
                            ContentResultMapper mapper = ContentResultMapper.INSTANCE;
                            ResultFunction function = new ResultFunction(mapper, 26);
                            result = new ChainedResult(submitted, function, 1);
                        } else {
                            LogTree[] loggers = LogForest.trees;
                            LogTree.warn();
                            result = empty;
                        }
                    }
                    // Every path converges here: ErrorMappers.LOGGING recovers errors, and
                    // CompositeHandler kind 9 maps the result with the asset, asset id, owner id
                    // and lens id. FallbackResult falls back to an AssetFailure with EmptyCause,
                    // and CachedResult wraps the whole chain.
                    ErrorMappers logging = ErrorMappers.LOGGING;
                    RecoveringResult recovering = new RecoveringResult(result, logging, 2);
                    CompositeHandler fallback = new CompositeHandler(asset, assetId, ownerId, lensId, 9);
                    ChainedResult mapped = new ChainedResult(recovering, fallback, 1);
                    EmptyCause cause = EmptyCause.INSTANCE;
                    AssetFailure failure = new AssetFailure(asset, assetId, ownerId, lensId, cause);
                    return new CachedResult(new FallbackResult(mapped, null, failure));
                }
            case 28:
                {
                    Iterable items = (List) o;
                    Checks.checkNotNullParameter(items, "it");
                    LensIdCriteria criteria = (LensIdCriteria) this.target;
                    // Keeps, in input order, the items whose lensId equals the criteria's lens id.
                    // An empty list or a list with no match returns a new empty list.
                    ArrayList matching = new ArrayList<>();
                    for (Object item : items) {
                        if (Checks.areEqual(((LensItem) item).lensId, criteria.lensId)) {
                            matching.add(item);
                        }
                    }
                    return matching;
                }
            default:
                {
                    // Copies the captured keyboard state and replaces only the visibility flag.
                    // Text, selection bounds, keyboard type and return-key type carry over
                    // unchanged.
                    boolean visible = (Boolean) o;
                    KeyboardState keyboard = (KeyboardState) (KeyboardModel) this.target;
                    String text = keyboard.text;
                    int selectionStart = keyboard.selectionStart;
                    int selectionEnd = keyboard.selectionEnd;
                    int keyboardType = keyboard.keyboardType;
                    int returnKeyType = keyboard.returnKeyType;
                    Checks.checkNotNullParameter(text, "text");
                    CodeStrings.checkEnumValue(keyboardType, "keyboardType");
                    CodeStrings.checkEnumValue(returnKeyType, "returnKeyType");
                    return new KeyboardState(text, selectionStart, selectionEnd, keyboardType, returnKeyType, visible);
                }
        }
    }

    /**
     * The Observer2 methods pass each signal unchanged to the ObserverWrapper's downstream, so
     * target must be an ObserverWrapper for them.
     */
    @Override
    public void onNext(Object value) {
        ((Observer2) ((ObserverWrapper) target).downstream).onNext(value);
    }

    @Override
    public void onComplete() {
        ((Observer2) ((ObserverWrapper) target).downstream).onComplete();
    }

    @Override
    public void onError(Throwable e) {
        ((Observer2) ((ObserverWrapper) target).downstream).onError(e);
    }

    /**
     * The disposable is stored in the wrapper through DisposableHelper.setOnce rather than being
     * passed downstream.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce((ObserverWrapper) target, disposable);
    }

    /**
     * Reads whatever the GeoDataProcessor's lastLocation currently holds and casts it to Location.
     */
    @Override
    public Location getLocation() {
        return (Location) ((GeoDataProcessor) target).lastLocation.get();
    }

    /**
     * Delegates to the PairMapper given to the kind-5 constructor. A null result would fail when
     * unboxed to boolean.
     */
    @Override
    public boolean test(Object first, Object second) {
        return (Boolean) ((PairMapper) (AbstractSupplier) target).invoke(first, second);
    }

    /**
     * Every kind follows the same steps: create a CallbackHandle, install an UnregisterAction as
     * the emitter's disposable while the emitter is live, add the handle to registry.handles, and
     * emit it. Kinds differ only in the UnregisterAction code: 2 uses 8, 8 uses 10, 13 uses 13, 17
     * uses 14, 21 uses 15, and any other kind uses 16.
     */
    @Override
    public void subscribe(Emitter emitter) {
        switch (kind) {
            case 2:
                {
                    HandleRegistry registry = (HandleRegistry) this.target;
                    CallbackHandle handle = new CallbackHandle();
                    // The disposable is set before the handle joins the registry, so a later
                    // dispose finds an UnregisterAction built for this registry and handle. An
                    // emitter that is already disposed adds nothing.
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        UnregisterAction action = new UnregisterAction(8, registry, handle);
                        DisposableHelper.set(emitter, new DisposableHolder(action, 1));
                        registry.handles.add(handle);
                    }
                    // Checked again because the emitter can be disposed between the two steps. A
                    // disposed emitter is never sent the handle.
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        emitter.emit(handle);
                    }
                    return;
                }
            case 8:
                {
                    HandleRegistry registry = (HandleRegistry) this.target;
                    CallbackHandle handle = new CallbackHandle();
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        UnregisterAction action = new UnregisterAction(10, registry, handle);
                        DisposableHelper.set(emitter, new DisposableHolder(action, 1));
                        registry.handles.add(handle);
                    }
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        emitter.emit(handle);
                    }
                    return;
                }
            case 13:
                {
                    HandleRegistry registry = (HandleRegistry) this.target;
                    CallbackHandle handle = new CallbackHandle();
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        UnregisterAction action = new UnregisterAction(13, registry, handle);
                        DisposableHelper.set(emitter, new DisposableHolder(action, 1));
                        registry.handles.add(handle);
                    }
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        emitter.emit(handle);
                    }
                    return;
                }
            case 17:
                {
                    HandleRegistry registry = (HandleRegistry) this.target;
                    CallbackHandle handle = new CallbackHandle();
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        UnregisterAction action = new UnregisterAction(14, registry, handle);
                        DisposableHelper.set(emitter, new DisposableHolder(action, 1));
                        registry.handles.add(handle);
                    }
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        emitter.emit(handle);
                    }
                    return;
                }
            case 21:
                {
                    HandleRegistry registry = (HandleRegistry) this.target;
                    CallbackHandle handle = new CallbackHandle();
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        UnregisterAction action = new UnregisterAction(15, registry, handle);
                        DisposableHelper.set(emitter, new DisposableHolder(action, 1));
                        registry.handles.add(handle);
                    }
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        emitter.emit(handle);
                    }
                    return;
                }
            default:
                {
                    HandleRegistry list = (HandleRegistry) this.target;
                    CallbackHandle handle = new CallbackHandle();
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        UnregisterAction action = new UnregisterAction(16, list, handle);
                        DisposableHelper.set(emitter, new DisposableHolder(action, 1));
                        list.handles.add(handle);
                    }
                    if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                        emitter.emit(handle);
                    }
                    return;
                }
        }
    }

    /**
     * Requires non-null parameters and calls LogTree.debug with "DefaultGeoDataProcessor". It then
     * emits a StartTracking command, built from the update interval in milliseconds and the
     * distance filter in meters, into the processor's commands.
     */
    @Override
    public void start(LocationTrackingParameters locationTrackingParameters) {
        Checks.checkNotNullParameter(locationTrackingParameters, "locationTrackingParameters");
        LogTree[] loggers = LogForest.trees;
        locationTrackingParameters.toString();
        LogTree.debug("DefaultGeoDataProcessor");
        ((GeoDataProcessor) target).commands
                .emit(new StartTracking(locationTrackingParameters.getLocationUpdateIntervalMillis(),
                locationTrackingParameters.getDistanceFilterMeters()));
    }

    /**
     * Emits the shared TrackingCommands.STOP command. Repeated calls each emit the same instance.
     */
    @Override
    public void stop() {
        LogTree[] loggers = LogForest.trees;
        LogTree.debug("DefaultGeoDataProcessor");
        ((GeoDataProcessor) target).commands.emit(TrackingCommands.STOP);
    }

    /**
     * Kind 0 form: target is a new ExpiringCache built from CacheSettings.DEFAULT.
     */
    public LocationAwareProcessor() {
        kind = 0;
        Checks.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
        cache.ExpiringCache expiringCache = new cache.ExpiringCache(CacheSettings.DEFAULT);
        target = expiringCache;
    }

    /**
     * Kind 5 form used by test. The cast to AbstractSupplier happens here, so a PairMapper that is
     * not an AbstractSupplier fails at construction.
     */
    public LocationAwareProcessor(PairMapper function) {
        kind = 5;
        Checks.checkNotNullParameter(function, "function");
        target = (AbstractSupplier) function;
    }
}
