/*
 * Packs many small adapters into one class: the int kind fixed by each constructor picks the
 * branch every method takes, and the untyped fields delegate and auxiliary hold that kind's
 * collaborators, cast on use. apply maps a value into a Deferred, Completion or stream for most
 * kinds; the observer methods forward signals to delegate, mapping items or resuming errors on the
 * way for kinds other than 12. Kind 10 turns the two fields into the ends of a linked-node queue
 * served by offer, poll, isEmpty and clear. Other constructors serve a policy lookup, an attribute
 * builder driven by put2 then buildMap, a handler-posting dispatcher, an audio track factory and
 * HTTP callbacks that build HttpResponse objects. A method called on a kind that stores other
 * types in the fields breaks at the casts.
 */
package com.belrorix.camerakit.internal;

import session.LensSession;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.dalmenix.sdk.audio.AudioTrack;
import com.dalmenix.sdk.audio.AudioTrackFactory;
import com.dalmenix.sdk.io.ResourceResolver;

import j$.util.DesugarCollections;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher3 implements EventSink, Combiner, AudioTrackFactory, ElementIterable, Observer2, HttpCallback, SingleObserver, SimpleQueue, CompletionObserver {

    /**
     * Created once in the static initializer as BoundedPool(17) and shared by every instance.
     */
    public static final BoundedPool sharedConfig;

    /**
     * Fixed at construction; every switch below branches on it, and a kind without its own case
     * falls to that method's default branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the consumer end of the queue for kind 10, pending attributes for
     * kind 11, the listener for kind 22, the default policy name for kind 14, and a mapper, resume
     * handler or request for the adapter kinds.
     */
    public Object auxiliary;
    /**
     * Usually the main collaborator: the producer end for kind 10, the attributes for kind 11, the
     * handler for kind 22, the registry for kind 14, or the observer or sink that signals are
     * forwarded to.
     */
    public Object delegate;

    /**
     * Sets up the kinds that need no arguments: kind 10 gets an empty queue, kind 18 leaves both
     * fields null, and every other value gets a time source in delegate and a ticker in auxiliary.
     */
    public TaskDispatcher3(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10: {
                AtomicReference atomicReference = new AtomicReference();
                delegate = atomicReference;
                AtomicReference tailReference = new AtomicReference();
                this.auxiliary = tailReference;
                // One sentinel node ends up in both ends, so the queue starts empty: isEmpty sees
                // the same node at both ends and poll finds no successor.
                LinkedNode node = new LinkedNode();
                tailReference.lazySet(node);
                LinkedNode previous = (LinkedNode) atomicReference.getAndSet(node);
                return;
            }
            case 18:
                return;
            default: {
                DefaultTimeSource timeSource = DefaultTimeSource.INSTANCE;
                // NativeTicker is used only when its initFailure is null; otherwise
                // IndexedAction(21) takes its place.
                auxiliary = (NativeTicker.initFailure == null) ?
                        new NativeTicker() : new IndexedAction(21);
                delegate = timeSource;
                return;
            }
        }
    }

    /**
     * Stores both fields as given; the parameter order is auxiliary then delegate, the reverse of
     * the next constructor.
     */
    public TaskDispatcher3(int kind, Object auxiliary, Object delegate) {
        this.kind = kind;
        this.auxiliary = auxiliary;
        this.delegate = delegate;
    }

    /**
     * Same as the previous constructor but with delegate first; swapping the arguments puts each
     * object where the other's casts expect it.
     */
    public TaskDispatcher3(int kind, Object delegate, Object auxiliary, boolean flag) {
        this.kind = kind;
        this.delegate = delegate;
        this.auxiliary = auxiliary;
    }

    /**
     * Kind 7, used by newTrack: delegate holds the Android context and auxiliary a Triple that
     * later creates the media source for each track URI.
     */
    public TaskDispatcher3(Context context, ResourceResolver resolver) {
        this.kind = 7;
        Triple sourceFactory = new Triple(new MultiHandler(resolver, 10), new DefaultExtractorSource(2));
        NullChecks.checkParameter(context, "context");
        this.delegate = context;
        this.auxiliary = sourceFactory;
    }

    /**
     * Kind 22, used by dispatchAsync.
     */
    public TaskDispatcher3(Handler handler, PlaybackEventListener listener) {
        this.kind = 22;
        // The handler is only kept when there is a listener to notify
        if (listener != null) {
            // A listener paired with a null handler is rejected here with a NullPointerException.
            Objects.requireNonNull(handler);
        } else {
            handler = null;
        }
        this.delegate = handler;
        this.auxiliary = listener;
    }

    /**
     * Kind 11: auxiliary starts null, so buildMap returns these attributes unchanged until put2
     * adds an override.
     */
    public TaskDispatcher3(KeyedAttributes attributes) {
        this.kind = 11;
        this.delegate = attributes;
    }

    /**
     * Kind 14: shares one process-wide PolicyRegistry, created by the first instance and reused by
     * every later one, and keeps the default policy name in auxiliary.
     */
    public TaskDispatcher3(String defaultPolicy) {
        this.kind = 14;
        PolicyRegistry registry;
        // The class lock makes the null check and the build one step, so concurrent constructors
        // cannot each create and fill a registry.
        synchronized (PolicyRegistry.class) {
            if (PolicyRegistry.instance == null) {
                // Providers are found by RpcSupport.loadProviders with the known classes and
                // BalancerProvider's class loader; each is logged and registered in list order,
                // and refresh runs once after all of them.
                List providers = RpcSupport.loadProviders(BalancerProvider.class, PolicyRegistry.knownClasses, BalancerProvider.class.getClassLoader(), new ProviderPriorityAccessor(15));
                PolicyRegistry.instance = new PolicyRegistry();
                for (BalancerProvider provider : (List<BalancerProvider>) providers) {
                    PolicyRegistry.logger.fine("Service loader found " + provider);
                    PolicyRegistry.instance.register(provider);
                }
                PolicyRegistry.instance.refresh();
            }
            registry = PolicyRegistry.instance;
        }
        // Both checks throw NullPointerException with the given name as message; defaultPolicy is
        // checked only after the registry is stored.
        java.util.Objects.requireNonNull(registry, "registry");
        this.delegate = registry;
        java.util.Objects.requireNonNull(defaultPolicy, "defaultPolicy");
        this.auxiliary = defaultPolicy;
    }

    /**
     * Kind 26: the listener is cast to ParseHandler here, so a listener of another type fails at
     * construction with ClassCastException.
     */
    public TaskDispatcher3(String input, ParseListener listener) {
        this.kind = 26;
        NullChecks.checkParameter(input, "input");
        this.delegate = input;
        this.auxiliary = (ParseHandler) listener;
    }

    /**
     * Kind 5: the shared attempt counter drives the backoff in apply, and the factory supplies the
     * timer scheduler.
     */
    public TaskDispatcher3(AtomicLong attempts, String label, RemoteAssetResourceFactory factory) {
        this.kind = 5;
        this.delegate = attempts;
        this.auxiliary = factory;
    }

    /**
     * Needs an instance built by the kind 14 constructor, whose delegate is the registry. The
     * lookup runs under the registry's lock; a null name throws NullPointerException with message
     * "policy", and a name with no registered provider throws PolicyLoadException.
     */
    public static BalancerProvider findPolicy(TaskDispatcher3 instance, String name) throws PolicyLoadException {
        PolicyRegistry availablePolicies = (PolicyRegistry) instance.delegate;
        BalancerProvider policy;
        synchronized (availablePolicies) {
            LinkedHashMap policies = availablePolicies.policies;
            java.util.Objects.requireNonNull(name, "policy");
            policy = (BalancerProvider) policies.get(name);
        }

        if (policy == null) {
            throw new PolicyLoadException("Trying to load '" + name + "' because using default policy, but it's unavailable");
        }
        return policy;
    }

    /**
     * Maps one value according to kind, using delegate and auxiliary as that kind's captured
     * arguments; several branches yield an empty result rather than failing on unusable input, and
     * any kind without a case is handled as a single preload item by the default branch.
     */
    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            // Kind 1 turns a JSON asset description into a device-dependent remote asset:
            // auxiliary is the asset id, and delegate is the factory whose JsonCodec parses value.
            // Empty input, unparseable JSON, a non-remote URI or a blank alias each give
            // EmptyStream.INSTANCE.
            case 1: {
                String assetId = (String) auxiliary;
                Deferred uruResult = EmptyStream.INSTANCE;
                String assetSource = (String) value;
                NullChecks.checkParameter(assetSource, "value");
                if (!assetSource.equals("")) {
                    JsonCodec reader;
                    Object parsedObj = null;
                    reader = ((RemoteAssetResourceFactory) delegate).jsonCodec;
                    try {
                        // JsonParseException, NumberFormatException and StackOverflowError are
                        // swallowed; parsedObj stays null and the result stays empty.
                        parsedObj = reader.parser.parse(new StringReader(assetSource), DeviceAssetDescriptor.class);
                    } catch (com.google.gson.JsonParseException | NumberFormatException | StackOverflowError exception) {
                    }
                    DeviceAssetDescriptor parsed = (DeviceAssetDescriptor) parsedObj;

                    LogTree[] logger = LogForest.trees;
                    Objects.toString(parsed);
                    LogTree.debug("LensDeviceDependentRemoteAssetHttpResourceFactory");

                    if (parsed != null) {
                        ResourceUri deviceRequiremtn = Resolvers.parseUri(parsed.getUri());
                        if (!(deviceRequiremtn instanceof RemoteUri)) {
                            deviceRequiremtn.toString();
                            LogTree.warn();
                        } else {
                            String trimmedAlias = parsed.getAlias();
                            if (trimmedAlias != null) {
                                // The alias is trimmed before the blank check, so "  face  "
                                // becomes "face" and "   " is rejected.
                                trimmedAlias = kotlin.text.StringsKt.trim((CharSequence) trimmedAlias).toString();
                            } else {
                                trimmedAlias = null;
                            }
                            if (trimmedAlias == null || StringUtils.isBlank(trimmedAlias)) {
                                LogTree.warn();
                            } else {
                                RemoteUri deviceRequirement = (RemoteUri) deviceRequiremtn;
                                NonEmptyString deviceCapabilitiesId = new NonEmptyString(assetId);
                                DeviceDependentRemoteAsset deviceContextRequirement = new DeviceDependentRemoteAsset(deviceRequirement, trimmedAlias, deviceCapabilitiesId, null);
                                // Only this path replaces the empty default with a value.
                                uruResult = Deferred.just(deviceContextRequirement);
                            }
                        }
                    }
                }
                return uruResult;
            }
            // Kind 3: value must be a Number, enforced by the cast; the lens cache entry keyed by
            // auxiliary is deleted and the removal is wrapped in a CompletionAdapter.
            case 3: {
                ((Number) value).longValue();
                Completion removal = StoreEntries.deleteEntry(((LensDataSource) delegate).storage().lensCache(), (NonEmptyString) auxiliary);
                // A null removal from deleteEntry throws NullPointerException before it can be
                // wrapped.
                Objects.requireNonNull(removal);
                return new CompletionAdapter(removal, 4);
            }
            // Kind 4: deletes the metadata entry for a copy of the auxiliary lens made with its
            // own checksum; value only has to be non-null.
            case 4: {
                NullChecks.checkParameter(value, "it");
                KeyValueStore metadataStore = ((LensDataSource) delegate).storage().metadataCache();
                Lens lens = (Lens) auxiliary;
                return StoreEntries.deleteEntry(metadataStore, SharedHelpers.copyLens(lens, lens.checksum, 14));
            }
            // Kind 5: the counter is shared across calls, so getAndIncrement yields 0, 1, 2, 3 and
            // the waits are 1, 2, 4 and 8 seconds; from exponent 63 on, the double exceeds
            // Long.MAX_VALUE and the cast saturates to it. The timer runs on the factory's
            // timerScheduler.
            case 5: {
                NullChecks.checkParameter(value, "it");
                // Exponential backoff: waits 2^attempt seconds
                long delaySeconds = (long) Math.pow(2.0, ((AtomicLong) delegate).getAndIncrement());
                LogTree[] logger = LogForest.trees;
                LogTree.debug("LensDeviceDependentRemoteAssetHttpResourceFactory");
                return Deferred.timer(delaySeconds, TimeUnit.SECONDS, ((RemoteAssetResourceFactory) auxiliary).executors.timerScheduler);
            }
            // Kind 6: a success for the lens in delegate emits whether its state equals auxiliary,
            // a success for another lens emits nothing, a failure emits false, and any other
            // result type throws UnmatchedBranchException.
            case 6: {
                FetchResult result = (FetchResult) value;
                NullChecks.checkParameter(result, "result");
                Deferred matched;
                if (result instanceof SuccessResult) {
                    SuccessResult success = (SuccessResult) result;
                    matched = NullChecks.areEqual(success.lensId, ((Lens) delegate).id) ? Deferred.just(Boolean.valueOf(success.state.equals(auxiliary))) : EmptyStream.INSTANCE;
                } else {
                    if (!(result instanceof FailureResult)) {
                        throw new errors.UnmatchedBranchException(7);
                    }
                    matched = Deferred.just(Boolean.FALSE);
                }
                return matched;
            }
            // Kind 8 keeps one response per key (auxiliary) in the manager's map: the first
            // response is stored with its content wrapped in SharedContent tied to manager and
            // key, and later ones are closed and answered with the stored response.
            case 8: {
                ResourceResponse response = (ResourceResponse) value;
                NullChecks.checkParameter(response, "response");
                CoreResourceManager manager = (CoreResourceManager) delegate;
                ConcurrentHashMap responses = manager.responses;
                CoreResourceUri key = (CoreResourceUri) auxiliary;
                ResourceResponse cached;
                // Locking the map makes the get and the put one step; without it two first
                // responses for the same key could both be stored.
                synchronized (responses) {
                    cached = (ResourceResponse) manager.responses.get(key);
                    if (cached == null) {
                        LogTree[] logger = LogForest.trees;
                        Objects.toString(key);
                        LogTree.debug("DefaultCoreResourceManager");
                        ((LazyInitializer) response.initializer).initialize();
                        ResourceContent content = response.content;
                        ResourceExecutor executor = manager.executor;
                        SharedContent sharedContent = new SharedContent(manager, content, key, executor);
                        KeyedContent keyedContent = new KeyedContent(key, sharedContent);
                        ResourceUri uri = response.uri;
                        ResourcePayload payload = response.payload;
                        NullChecks.checkParameter(uri, "uri");
                        NullChecks.checkParameter(payload, "payload");
                        Initializers none = Initializers.NONE;
                        cached = new ResourceResponse(keyedContent, uri, payload, none);
                        manager.responses.put(key, cached);
                    } else {
                        LogTree[] logger = LogForest.trees;
                        Objects.toString(key);
                        LogTree.debug("DefaultCoreResourceManager");
                        // The new response is dropped in favour of the cached one
                        response.content.close();
                        ((LazyInitializer) cached.initializer).initialize();
                        ResourceContent content = cached.content;
                        // Each call that hands out the stored response retains its content once
                        // more when it is retainable.
                        if (content instanceof RetainableContent) {
                            ((RetainableContent) content).retain();
                        }
                    }
                }
                return cached;
            }
            // Kind 9 decodes a resource response: a policy carried by a CachedPayload wins,
            // otherwise the cachePolicy of the lens in delegate is used. Content is read through a
            // CallableDeferred and passed with the result and policy to the decoder in auxiliary.
            // Any other result is logged as a warning and yields EmptyStream.INSTANCE.
            case 9: {
                ResourceResult result = (ResourceResult) value;
                NullChecks.checkParameter(result, "response");
                Deferred decoded;
                if (result instanceof ResourceResponse) {
                    ResourcePayload payload = result.getPayload();
                    CachePolicy cachePolicy = null;
                    if (payload instanceof CachedPayload) {
                        cachePolicy = ((CachedPayload) payload).cachePolicy;
                    }
                    if (cachePolicy == null) {
                        cachePolicy = ((Lens) delegate).cachePolicy;
                    }
                    ResourceResponse response = (ResourceResponse) result;
                    ((LazyInitializer) response.initializer).initialize();
                    ResourceContent content = response.content;
                    Type responseType = ResponseTypes.DEFAULT_TYPE;
                    functions.CapturingLambda contentReader = new functions.CapturingLambda(content, 12);
                    decoded = new CallableDeferred(contentReader, 2).flatMap(new LambdaAdapter((ContentDecoder) auxiliary, result, cachePolicy, 11));
                } else {
                    LogTree[] logger = LogForest.trees;
                    result.toString();
                    LogTree.warn();
                    decoded = EmptyStream.INSTANCE;
                }
                return decoded;
            }
            // Kind 13 applies the first lens in value to the session in delegate under the id in
            // auxiliary. applied is one pass of the session source's current value through
            // LensApplier with its value dropped; the returned source combines a repeating
            // sequence of current plus a fresh LensApplier with applied, inside a ResultSource.
            case 13: {
                List lenses = (List) value;
                NullChecks.checkParameter(lenses, "lenses");
                Lens lens = (Lens) CollectionUtils.first(lenses);
                LensSession session = (LensSession) delegate;
                LensSource source = session.lensSource;
                NonEmptyString lensId = (NonEmptyString) auxiliary;
                CompletionChain applied = source.current().flatMap(new LensApplier(session, lensId, lens)).ignoreValue().withHandler(SharedCallbacks.NOOP);
                Deferred current = source.current();
                Objects.requireNonNull(current);
                DeferredAdapter adapter = new DeferredAdapter(current, 6);
                LensApplier applier = new LensApplier(session, lensId, lens);
                SequencedSource sequenced = new SequencedSource(adapter, applier, 2);
                RepeatingSource repeating = new RepeatingSource(sequenced);
                SequencedSource combined = new SequencedSource(repeating, applied);
                return new ResultSource(combined);
            }
            // Kind 15 wraps every ProcessorFactory in a ContextProcessorFactory sharing the same
            // sink and reader, in set iteration order, and combines the wrapped list.
            case 15: {
                Set factories = (Set) value;
                NullChecks.checkParameter(factories, "factories");
                OutputSink context = (OutputSink) delegate;
                BlobStoreReader config = (BlobStoreReader) auxiliary;
                int size = factories.size();
                ArrayList wrapped = new ArrayList(size);
                for (ProcessorFactory factory : (Set<ProcessorFactory>) factories) {
                    wrapped.add(new ContextProcessorFactory(factory, context, config));
                }
                return CollectionHelpers.combine(wrapped);
            }
            // Kind 16 writes the read bytes for the archive in auxiliary through the data source
            // in delegate, as a CompletionAdapter over a WriteAction.
            case 16: {
                byte[] bytes = (byte[]) value;
                NullChecks.checkParameter(bytes, "readBytes");
                LensDataSource dataSource = (LensDataSource) delegate;
                LensArchive archive = (LensArchive) auxiliary;
                WriteAction write = new WriteAction(dataSource, archive, bytes, 1);
                return new CompletionAdapter(write, 1);
            }
            // Kind 19 looks for the lens whose id equals auxiliary; the first match ends the loop.
            // A hit emits a one-element list at once; otherwise the catalog's lens updates in
            // delegate are mapped with a CallbackArgs holding the catalog and the id.
            case 19: {
                Iterable lenses = (List) value;
                NullChecks.checkParameter(lenses, "lenses");
                NonEmptyString lensId = (NonEmptyString) auxiliary;
                Object found = null;
                for (Object candidate : lenses) {
                    if (NullChecks.areEqual(((Lens) candidate).id, lensId)) {
                        found = candidate;
                        break;
                    }
                }
                Lens lens = (Lens) found;
                Observable3 stream;
                if (lens != null) {
                    List single = Collections.singletonList(lens);
                    NullChecks.checkExpression(single, "singletonList(element)");
                    int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
                    stream = new DeferredStream(single, 4);
                } else {
                    LensCatalog catalog = (LensCatalog) delegate;
                    DeferredStream updates = catalog.lensUpdates;
                    CallbackArgs args = new CallbackArgs(17, catalog, lensId, false);
                    Objects.requireNonNull(updates);
                    stream = new MappedStream(updates, args, 0);
                }
                return stream;
            }
            // Kind 23 starts one load per preload item in delegate, in list order: core URIs load
            // through the preloader's manager chained with an ItemCallback, and other URIs through
            // a UriLoadTask paired with its item. All loads are merged with an action over
            // oldDisposables.
            case 23: {
                Map oldDisposables = (Map) value;
                NullChecks.checkParameter(oldDisposables, "oldDisposables");
                Iterable items = (List) delegate;
                ResourcePreloader preloader = (ResourcePreloader) auxiliary;
                int size = CollectionHelpers.sizeOrDefault(items);
                ArrayList loads = new ArrayList(size);
                for (PreloadItem item : (Iterable<PreloadItem>) items) {
                    ResourceUri uri = item.uri;
                    Completion load;
                    if (uri instanceof CoreResourceUri) {
                        ChainedCompletion coreLoad = preloader.manager.load((CoreResourceUri) uri);
                        ItemCallback callback = new ItemCallback(item, 2);
                        load = new ChainedCompletion(coreLoad, callback, 0);
                    } else {
                        boolean cacheable = item.cacheable;
                        NoOpListener listener = NoOpListener.INSTANCE;
                        UriLoadTask task = new UriLoadTask(uri, cacheable, listener);
                        load = Completion.from(new Pair2(item, task));
                    }
                    loads.add(load);
                }
                IndexedAction action = new IndexedAction(oldDisposables, 8);
                return new MergedCompletion(0, loads, action);
            }
            // Kind 24 builds a config-loading completable from the loader in delegate, the configs
            // in auxiliary and the incoming stub, wrapped in a DeferredStream.
            case 24: {
                ServiceStub inputSink = (ServiceStub) value;
                NullChecks.checkParameter(inputSink, "stub");
                ConfigLoader configLoader = (ConfigLoader) delegate;
                Iterable configs = (Iterable) auxiliary;
                ConfigLoadCompletable observable = new ConfigLoadCompletable(configLoader, configs, inputSink, 3);
                Object obj1 = new DeferredStream(observable, 5);
                return obj1;
            }
            // Kind 25 binds the incoming processor to the host in delegate and the input set in
            // auxiliary, and wraps that binding in a CallableDeferred.
            case 25: {
                processing.LensProcessor inputStub = (processing.LensProcessor) value;
                NullChecks.checkParameter(inputStub, "processor");
                ProcessorHost processor = (ProcessorHost) delegate;
                Set inputs = (Set) auxiliary;
                ProcessorBinding pair = new ProcessorBinding(inputStub, processor, inputs, 5);
                functions.CapturingLambda callable = new functions.CapturingLambda(pair);
                CallableDeferred instance = new CallableDeferred(callable, 2);
                return instance;
            }
            // Kind 28 emits a CallbackResult for the callback in auxiliary only when the result is
            // a failure whose affected ids include the lens id from delegate; a success, or a
            // failure for other ids, emits nothing.
            case 28: {
                Deferred connected;
                FetchResult connectable = (FetchResult) value;
                NullChecks.checkParameter(connectable, "result");
                if ((connectable instanceof FailureResult) && ((FailureResult) connectable).affectedIds().contains(((Lens) delegate).id)) {
                    callbacks.ResultCallback callback = (callbacks.ResultCallback) auxiliary;
                    connected = Deferred.just(new CallbackResult(callback));
                } else {
                    connected = EmptyStream.INSTANCE;
                }
                return connected;
            }
            // Every other kind handles a single preload item in delegate: a core URI loads through
            // the preloader in auxiliary, any other URI through a UriLoadTask, and the load is
            // wrapped with a cleanup action over oldDisposable. Unlike kind 23 there is no
            // per-item callback.
            default: {
                Set oldDisposable = (Set) value;
                NullChecks.checkParameter(oldDisposable, "oldDisposable");
                PreloadItem item = (PreloadItem) delegate;
                ResourceUri uri = item.uri;
                Completion load;
                if (uri instanceof CoreResourceUri) {
                    load = ((ResourcePreloader) auxiliary).manager.load((CoreResourceUri) uri);
                } else {
                    boolean cacheable = item.cacheable;
                    NoOpListener listener = NoOpListener.INSTANCE;
                    load = Completion.from(new UriLoadTask(uri, cacheable, listener));
                }
                SetAction action = new SetAction(oldDisposable, 20);
                return new CleanupCompletion(load, action, 1);
            }
        }
    }

    /**
     * Kind 12 forwards the event unchanged. Other kinds map it with the Combiner in auxiliary and
     * send the result to the SingleObserver in delegate; a throwing mapper or a null result
     * becomes onError.
     */
    @Override
    public void onNext(Object event) {
        switch (this.kind) {
            case 12:
                Observer2 onNext = (Observer2) this.delegate;
                onNext.onNext(event);
                return;

            default:
                SingleObserver observerNext = (SingleObserver) this.delegate;
                Object obj;
                try {
                    Combiner mapValid = (Combiner) auxiliary;
                    obj = mapValid.apply(event);
                    Objects.requireNonNull(obj, "The mapper function returned a null value.");
                } catch (Throwable mappingError) {
                    // Fatal throwables are handed to Checks.throwIfFatal before anything is
                    // reported downstream.
                    Checks.throwIfFatal(mappingError);
                    observerNext.onError(mappingError);
                    return;
                }
                // onSuccess sits outside the try, so an exception thrown by the observer is not
                // reported back to it as a mapping error.
                observerNext.onSuccess(obj);
                return;
        }
    }

    /**
     * Routed through onNext, so kind 12 forwards it as an item and other kinds map it first.
     */
    @Override
    public void onSuccess(Object value) {
        onNext(value);
    }

    /**
     * Only valid for kind 10. Stops once poll returns null or the queue reads empty after a
     * removal: with two queued elements, the first poll leaves one and loops, and the second
     * empties the queue and ends.
     */
    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * Kind 12 completes the Observer2 in delegate; every other kind completes a CompletionObserver
     * in delegate.
     */
    @Override
    public void onComplete() {
        switch (this.kind) {
            case 12:
                Observer2 completeObserver = (Observer2) this.delegate;
                completeObserver.onComplete();
                return;

            default:
                CompletionObserver onComplete = (CompletionObserver) this.delegate;
                onComplete.onComplete();
                return;
        }
    }

    /**
     * Kinds 12 and 20 pass the error straight on. Other kinds ask the predicate held by the
     * ResumeHandler in auxiliary: true turns the error into onComplete, false forwards it.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 12:
                Observer2 errorObserver = (Observer2) this.delegate;
                errorObserver.onError(error);
                return;

            case 20:
                SingleObserver singleObserver = (SingleObserver) this.delegate;
                singleObserver.onError(error);
                return;

            default:
                CompletionObserver completeObserver = (CompletionObserver) this.delegate;
                boolean resumes;
                try {
                    ResumeHandler handlerInfo = (ResumeHandler) auxiliary;
                    Predicate predicate = (Predicate) handlerInfo.predicate;
                    resumes = predicate.test(error);
                } catch (Throwable resumeFailure) {
                    Checks.throwIfFatal(resumeFailure);
                    // If the predicate itself throws, the observer gets a MultipleErrorsException
                    // listing the original error first and the predicate failure second.
                    Throwable[] errorChain = new Throwable[2];
                    errorChain[0] = error;
                    errorChain[1] = resumeFailure;
                    List errors = Arrays.asList(errorChain);
                    completeObserver.onError(new MultipleErrorsException(errors));
                    return;
                }
                // A matching error completes the stream instead of failing it
                if (resumes) {
                    completeObserver.onComplete();
                } else {
                    completeObserver.onError(error);
                }
                return;
        }
    }

    /**
     * Merges pending overrides from put2 with the held attributes: an old entry is copied only
     * when its key is absent, so put2 values win; old {A:1, B:2} with put2(A, 9) gives {A:9, B:2}.
     * Keys are compared by identity. auxiliary is then cleared, so later calls return the same
     * object without merging again.
     */
    public KeyedAttributes buildMap() {
        if ((IdentityHashMap) this.auxiliary != null) {
            Iterator iterator = ((KeyedAttributes) this.delegate).entries.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<AttributeName, Object> entry = (Map.Entry<AttributeName, Object>) iterator.next();
                if (!((IdentityHashMap<AttributeName, Object>) this.auxiliary).containsKey(entry.getKey())) {
                    ((IdentityHashMap<AttributeName, Object>) this.auxiliary).put(entry.getKey(), entry.getValue());
                }
            }
            this.delegate = new KeyedAttributes((IdentityHashMap) this.auxiliary);
            this.auxiliary = null;
        }

        return (KeyedAttributes) this.delegate;
    }

    /**
     * Kind 20 and the default hand the disposable to the observer in delegate.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 12:
                DisposableRef disposableLatch = (DisposableRef) this.auxiliary;
                // Stores the disposable for kind 12 only once, through DisposableHelper.setOnce.
                DisposableHelper.setOnce(disposableLatch, disposable);
                return;
            case 20:
                SingleObserver singleObserver = (SingleObserver) this.delegate;
                singleObserver.onSubscribe(disposable);
                return;
            default:
                CompletionObserver onSubscribe = (CompletionObserver) this.delegate;
                onSubscribe.onSubscribe(disposable);
                return;
        }
    }

    /**
     * The argument is cast to Disposable, so a Cancellable3 that is not one throws
     * ClassCastException.
     */
    @Override
    public void onSubscribe(Cancellable3 disposable) {
        onSubscribe((Disposable) disposable);
    }

    /**
     * Turns a transport failure into a synthetic response for the request in auxiliary: status
     * 400, a single x-camera-kit-error-type header set to UnknownError, and a null body; the
     * IOException itself is not passed on.
     */
    @Override
    public void onFailure(HttpCall call, IOException e) {
        com.belrorix.camerakit.common.Consumer callback = (com.belrorix.camerakit.common.Consumer) delegate;
        lens.model.HttpResponse response = new lens.model.HttpResponse((lens.model.HttpRequest) this.auxiliary, 400, SharedUtils.mapOf(new Pair2("x-camera-kit-error-type", "UnknownError")), null);
        callback.accept(response);
    }

    /**
     * Kind 10 only: empty when the consumer end and the producer end hold the same node, the state
     * left by the constructor and by a full drain.
     */
    @Override
    public boolean isEmpty() {
        AtomicReference atomicReference = (AtomicReference) this.auxiliary;
        return atomicReference.get() == ((AtomicReference) this.delegate).get();
    }

    /**
     * Iteration is handed to an ElementIterator over this instance.
     */
    @Override
    public Iterator iterator() {
        return new ElementIterator(this);
    }

    // Posts the event to the handler, if one was kept
    public void dispatchAsync(DispatchEvent event) {
        // Blocks until no other thread holds the event's monitor, then moves on; the block does
        // nothing else.
        synchronized (event) {
        }
        Handler handler = (Handler) this.delegate;
        if (handler != null) {
            // Runs later on the handler's thread; when no listener was given the handler is null
            // and the event is dropped.
            handler.post(new EventRunnable(this, event, 1));
        }
    }

    /**
     * Kind 11 only: creates the pending map on first use with capacity 1; a second put for the
     * same key replaces the first, and values stay pending until buildMap.
     */
    public void put2(AttributeName key, Object value) {
        if ((IdentityHashMap) this.auxiliary == null) {
            this.auxiliary = new IdentityHashMap(1);
        }
        ((IdentityHashMap<AttributeName, Object>) this.auxiliary).put(key, value);
    }

    /**
     * Forwards unchanged to the sink in delegate; onEvent, onDone and onReady below do the same.
     */
    @Override
    public void onCancel(Metadata headers) {
        EventSink supervisor = (EventSink) this.delegate;
        supervisor.onCancel(headers);
    }

    /**
     * Kind 7 only: builds a new player per call from the context in delegate. The buffer checks
     * use fixed values that all pass, 50 >= 0, 100 >= 0, 10000 >= 50, 10000 >= 100 and 20000 >=
     * 10000, the same values given to the BufferPolicy built next.
     */
    @Override
    public AudioTrack newTrack(String trackId) {
        NullChecks.checkParameter(trackId, "trackUri");
        Context config = (Context) delegate;
        RenderersProvider builder = new RenderersProvider(config, false);
        functions.CapturingLambda renderersSupplier = new functions.CapturingLambda(builder, 5);
        CameraSessionConfig builder2 = new CameraSessionConfig(config, builder);
        BufferPolicy.checkAtLeast(50, 0, "bufferForPlaybackMs", "0");
        BufferPolicy.checkAtLeast(100, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferPolicy.checkAtLeast(10000, 50, "minBufferMs", "bufferForPlaybackMs");
        BufferPolicy.checkAtLeast(10000, 100, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferPolicy.checkAtLeast(20000, 10000, "maxBufferMs", "minBufferMs");
        BufferAllocator loadControl = new BufferAllocator();
        BufferPolicy loader = new BufferPolicy(loadControl, 10000, 20000, 50, 100, true);
        // The config is new, so started is false here; it is checked again just before being set,
        // so the config is marked started only once.
        boolean prepared = builder2.started;
        if (prepared) {
            throw new IllegalStateException();
        }
        builder2.listener = new FixedSupplier(loader, 0);
        if (builder2.started) {
            throw new IllegalStateException();
        }
        builder2.started = true;
        AudioEngine exo = new AudioEngine(builder2);
        // The track URI string is parsed and given to the Triple in auxiliary to create the media
        // source for this track.
        Uri parsed = Uri.parse(trackId);
        Triple dataSpec = (Triple) auxiliary;
        AudioTrack audioTrack = new PlayerAudioTrack(dataSpec.createSource(parsed), builder, exo);
        return audioTrack;
    }

    @Override
    public void onEvent(TaggedDelegate provider) {
        ((EventSink) this.delegate).onEvent(provider);
    }

    @Override
    public void onDone() {
        ((EventSink) this.delegate).onDone();
    }

    // Appends a node at the producer end and links the previous node to it
    @Override
    public boolean offer(Object value) {
        // Nulls are rejected because poll uses null to mean empty.
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        LinkedNode node = new LinkedNode();
        node.value = value;
        // getAndSet claims the producer end atomically, so concurrent offers each get a distinct
        // predecessor. Until the lazySet below links it, the new node is reachable from the
        // producer end only, which is the window poll spins through.
        LinkedNode previous = (LinkedNode) ((AtomicReference) delegate).getAndSet(node);
        previous.lazySet(node);
        return true;
    }

    // Takes from the consumer end; spins while a producer has swapped in a node but not linked it yet
    @Override
    public Object poll() {
        // The consumer end moves with lazySet, not compare-and-set, so only one thread should poll
        // at a time.
        AtomicReference tail = (AtomicReference) auxiliary;
        // The consumer-end node is a sentinel whose value was already taken; the next element
        // lives in its successor.
        AtomicReference head = (LinkedNode) tail.get();
        LinkedNode nextHead = (LinkedNode) head.get();
        if (nextHead != null) {
            Object value = nextHead.value;
            // The taken node becomes the new sentinel, so its value is cleared to stop it holding
            // the element.
            nextHead.value = null;
            tail.lazySet(nextHead);
            return value;
        }
        // Ends differ but the link is missing: an offer sits between getAndSet and lazySet, so
        // spin until the link appears. null is returned only when both ends hold the same node.
        if (head != ((AtomicReference) delegate).get()) {
            LinkedNode next;
            do {
                next = (LinkedNode) head.get();
            } while (next == null);
            Object value = next.value;
            next.value = null;
            tail.lazySet(next);
            return value;
        }
        return null;
    }

    /**
     * Counts the call as a success or a failure, judged by status.isOk, on the metrics reached
     * through auxiliary, then forwards the close to the sink in delegate.
     */
    @Override
    public void onClose(RpcStatus status, Trailers reason, Metadata trailers) {
        CallbackArgs args;
        args = (CallbackArgs) this.auxiliary;
        MetricsHolder holder = (MetricsHolder) args.target;
        CallMetrics metrics = holder.metrics;
        if (status.isOk()) {
            Counter item1 = (Counter) metrics.successCounter;
            item1.increment();
        } else {
            Counter item2 = (Counter) metrics.failureCounter;
            item2.increment();
        }

        EventSink sink = (EventSink) delegate;
        sink.onClose(status, reason, trailers);
    }

    /**
     * Copies the HTTP result into an HttpResponse for the request in auxiliary, keeping the status
     * code, and passes it to the consumer in delegate.
     */
    @Override
    public void onResponse(HttpCall call, HttpResult response) throws IOException {
        com.belrorix.camerakit.common.Consumer protoResponse = (com.belrorix.camerakit.common.Consumer) delegate;
        lens.model.HttpRequest request = (lens.model.HttpRequest) auxiliary;
        int statusCode = response.code;
        Map requestHeaders = new LinkedHashMap();
        Headers headers = response.headers;
        Comparator stringOrder = String.CASE_INSENSITIVE_ORDER;
        NullChecks.checkExpression(stringOrder, "CASE_INSENSITIVE_ORDER");
        // A case-insensitive TreeSet keeps one spelling per header name, the first added, and
        // orders names alphabetically ignoring case; the LinkedHashMap below keeps that order.
        TreeSet names = new TreeSet(stringOrder);
        // Names and values alternate in the array; names sit at even indices
        int length = headers.namesAndValues.length / 2;
        int i = 0;
        while (i < length) {
            String headerName = headers.namesAndValues[i * 2];
            names.add(headerName);
            i++;
        }

        byte[] fee = null;
        Set headerNames = DesugarCollections.unmodifiableSet(names);
        NullChecks.checkExpression(headerNames, "unmodifiableSet(result)");
        Iterator iregsIt = headerNames.iterator();
        while (iregsIt.hasNext()) {
            String key = (String) iregsIt.next();
            String value = headers.get(key);
            // A name with no value maps to an empty string rather than null.
            if (value == null) {
                value = "";
            }
            requestHeaders.put(key, value);
        }

        BodyContent body = response.body;
        // Without a body the response carries null bytes.
        if (body != null) {
            fee = body.bytes();
        }
        lens.model.HttpResponse response2 = new lens.model.HttpResponse(request, statusCode, requestHeaders, fee);
        protoResponse.accept(response2);
        return;
    }

    /**
     * Kind 0 describes itself by its simple class name and the delegate; other kinds use Object's
     * default form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                text.DescriptionBuilder helper = new text.DescriptionBuilder(TaskDispatcher3.class.getSimpleName());
                EventSink delegate = (EventSink) this.delegate;
                helper.add(delegate, "delegate");
                String toString = helper.toString();

                return toString;
            }
            default: {
                String toString = super.toString();
                return toString;
            }
        }
    }

    @Override
    public void onReady() {
        ((EventSink) this.delegate).onReady();
    }

    static {
        // Runs once when the class loads, filling sharedConfig.
        BoundedPool pool = new BoundedPool(17);
        BoundedPool poolv2 = pool;
        sharedConfig = poolv2;
    }
}
