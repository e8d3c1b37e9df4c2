/*
 * Implements several unrelated roles in one class; kind picks the role, and the four Object fields
 * mean different things per role. The call-dispatch role (kind 10) keeps ready and running deques,
 * moves calls to running under limits of 64 in flight and 5 per host, and runs them on a lazily
 * created executor. The media role (kind 15) restates child-source load events in parent window
 * and period terms before forwarding them. Other constructors set up a completion-observer
 * wrapper, a URI request listener, a pending-shutdown holder and a load-balancer holder, and apply
 * maps values for several kinds.
 */
package com.belrorix.camerakit.internal;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.dalmenix.sdk.domain.UriRequest;
import com.dalmenix.sdk.listener.UriListener;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UriRequestDispatcher implements ValueMapper, CompletionObserver, UriListener, DrmEventListener, MediaLoadListener {
    // Selects which of the roles shared by this class an instance plays.
    public final int kind;
    /**
     * Depends on the role: ready-call deque (kind 10), current source-event listener (kind 15),
     * HashSet (kind 14), CompositeDisposable (kind 3), load balancer (kind 4), caller's boolean
     * array (kind 5), list (kind 8) or key (kind 7).
     */
    public Object primary;
    /**
     * Depends on the role: running-call deque (kind 10), current DRM-event listener (kind 15),
     * first pending status, which is null until set (kind 14), map from request id to subscription
     * (kind 8), DisposableHolder (kind 3) or balancer provider (kind 4).
     */
    public Object secondary;
    /**
     * Depends on the role: the executor, which is null until getExecutorService creates it (kind
     * 10), TransformerHolder (kind 15), lock object (kind 14), delegate observer (kind 3), lens
     * core (kind 8) or balancer helper (kind 4).
     */
    public Object target;
    /**
     * Depends on the role: third deque (kind 10), source holders (kind 15), channel (kind 14),
     * once-only completion flag (kind 3), event subject (kind 8) or policy selection (kind 4).
     */
    public final Object extra;

    /**
     * Checks nothing, so each caller must pass objects whose types match the casts its kind
     * performs.
     */
    public UriRequestDispatcher(Object target, Object primary, Object secondary, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public void onLoadCompleted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        // prepareEvent may replace primary with a listener for the translated window, so primary
        // is read only after it returns. Events it rejects are dropped.
        if (prepareEvent(i, periodId)) {
            ((MediaEventListener) this.primary).loadCompleted(loadInfo, loadData);
        }
    }

    @Override
    public void onUpstreamDiscarded(int i, PeriodId periodId, LoadData loadData) {
        if (prepareEvent(i, periodId)) {
            ((MediaEventListener) this.primary).upstreamDiscarded(loadData);
        }
    }

    @Override
    public Object apply(Object obj) {
        Object extra = this.extra;
        switch (this.kind) {
            // Kind 1 returns a map from spec index to ViewStub. It reuses a stub already in the
            // group under the mapped id and otherwise creates one. Stub ids come from the primary
            // map and inflated ids from the secondary map, falling back to View.generateViewId().
            // For example, primary {0→42} gives spec 0 the id 42 and spec 1 a fresh id.
            case 1: {
                ViewGroup viewGroup = (ViewGroup) obj;
                NullChecks.checkParameter(viewGroup, "");
                ArrayList specs = (ArrayList) this.target;
                Map map = (Map) this.primary;
                Map map2 = (Map) this.secondary;
                ViewStubHolder viewStubHolder = (ViewStubHolder) extra;
                ArrayList arrayList2 = new ArrayList(specs.size());
                int i3 = 0;
                for (Object obj8 : specs) {
                    int i4 = i3 + 1;
                    // The index only turns negative after int overflow, so the loop throws instead
                    // of using a wrapped index.
                    if (i3 < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    GroupRepositoryProvider groupRepositoryProvider = (GroupRepositoryProvider) obj8;
                    Integer num = (Integer) map.get(Integer.valueOf(i3));
                    int intValue = num != null ? num.intValue() : View.generateViewId();
                    Integer num2 = (Integer) map2.get(Integer.valueOf(i3));
                    int inflatedId = num2 != null ? num2.intValue() : View.generateViewId();
                    Integer index = Integer.valueOf(i3);
                    ViewStub viewStub = (ViewStub) viewGroup.findViewById(intValue);
                    if (viewStub == null) {
                        viewStub = new ViewStub(viewGroup.getContext());
                        GroupRepositoryProvider groupRepositoryProvider2 = (GroupRepositoryProvider) viewStubHolder.stubCallback;
                        viewStub.setId(intValue);
                        viewStub.setInflatedId(inflatedId);
                        // The holder's callback configures the new stub before it is inserted at
                        // the spec's own position in the group.
                        groupRepositoryProvider2.get2(viewStub);
                        viewGroup.addView(viewStub, i3);
                    }
                    arrayList2.add(new Pair2(index, viewStub));
                    i3 = i4;
                }
                return SharedUtils.toMap(arrayList2);
            }
            // Kind 2 builds one callable pipeline per service whose spec-id set contains the
            // target spec id, then merges them. One pipeline is used directly, and several go to
            // SourcePublisher2; if none match, the result is the empty observable. For example,
            // three pairs of which two contain the id give two merged sources.
            case 2: {
                List specIdsWithServices = (List) obj;
                NullChecks.checkParameter(specIdsWithServices, "specIdsWithServices");
                String specId = (String) this.target;
                BridgeRequest serviceHandle = (BridgeRequest) this.primary;
                String payload = (String) this.secondary;
                LensApiClient lensApiClient = (LensApiClient) extra;
                ArrayList arrayList = new ArrayList();
                for (Object element : specIdsWithServices) {
                    Pair2 pair2 = (Pair2) element;
                    Set set = (Set) pair2.first;
                    LensesComponent.RemoteApiService bridgeRequest = (LensesComponent.RemoteApiService) pair2.second;
                    Pipeline source = set.contains(specId) ? Pipeline.fromCallable(new MultiTaskRunner(serviceHandle, specId, payload, bridgeRequest, lensApiClient)) : null;
                    if (source != null) {
                        arrayList.add(source);
                    }
                }
                Pipeline result;
                if (!arrayList.isEmpty()) {
                    Pipeline[] pipelines = (Pipeline[]) arrayList.toArray(new Pipeline[0]);
                    MessageCallback[] messageCallbackArr = (MessageCallback[]) Arrays.copyOf(pipelines, pipelines.length);
                    int bufferSize = Pipeline.bufferSize;
                    Objects.requireNonNull(messageCallbackArr, "sources is null");
                    if (messageCallbackArr.length == 0) {
                        result = EmptyObservable.INSTANCE;
                    } else if (messageCallbackArr.length == 1) {
                        result = Pipeline.fromSource(messageCallbackArr[0]);
                    } else {
                        result = new SourcePublisher2(messageCallbackArr, 3);
                    }
                    // A unary request keeps only the first item emitted by the merged result.
                    if (((BridgeRequest) this.primary).unary) {
                        result = result.take(1L);
                    }
                } else {
                    int bufferSize = Pipeline.bufferSize;
                    result = EmptyObservable.INSTANCE;
                }
                return result;
            }
            // Kind 7 pairs the stored key with the incoming value and passes the pair to the
            // handler along with the stored callbacks.
            case 7: {
                NullChecks.checkParameter(obj, "");
                PairHandler pairHandler = (PairHandler) this.target;
                Object key = this.primary;
                return pairHandler.handle(new Pair2(key, obj), (ValueProvider3) this.secondary, (GroupRepositoryProvider) extra);
            }
            // Kind 9 builds a RemoteAssetDescriptor from the three stored parts plus the incoming
            // asset location.
            case 9: {
                UriBase assetLocation = (UriBase) obj;
                NullChecks.checkParameter(assetLocation, "");
                return new RemoteAssetDescriptor((AssetSource) this.target, (NonEmptyString) this.primary, (AbstractPayload) this.secondary, (AbstractPayload) extra, assetLocation);
            }
            // Any other kind treats the input as a stub record. It combines a load pipeline on the
            // load scheduler with a file-cleanup pipeline on the file scheduler, merged through
            // SourcePublisher with the default combine functions.
            default: {
                ConfigServiceStub stubRecord = (ConfigServiceStub) obj;
                LensStateHolder lensStateHolder = (LensStateHolder) this.primary;
                NullChecks.checkParameter(stubRecord, "stub");
                ResultHolder resultHolder = (ResultHolder) this.target;
                // listFiles returns null when the directory cannot be listed, and file then stays
                // null. Otherwise the first existing non-empty match is chosen; for example, [a of
                // 0 bytes, b of 12 bytes] picks b.
                File[] files = ((File) resultHolder.lazyValue.getValue()).listFiles(new CacheFileFilter());
                File file = null;
                if (files != null) {
                    for (File candidate : files) {
                        if (candidate.exists() && candidate.length() > 0L) {
                            file = candidate;
                            break;
                        }
                    }
                }
                LibraryInfo libraryInfo = (LibraryInfo) this.secondary;
                ApplicationInfo2 lensSource2 = (ApplicationInfo2) extra;
                ScheduledPipeline load = Pipeline.fromCallable(new MultiTaskRunner(resultHolder, file, stubRecord, libraryInfo, lensSource2)).subscribeOn(lensStateHolder.loadScheduler);
                // The cleanup task receives the same chosen file as the load task, possibly null.
                ServiceTask serviceTask = new ServiceTask(0, file, resultHolder);
                ScheduledPipeline cleanup = new ServiceObservable(serviceTask).subscribeOn(lensStateHolder.fileScheduler);
                BinaryOperation functionTable = CombineFunctions.DEFAULT;
                HintsProcessor hintsProcessor = new HintsProcessor(functionTable, 6);
                int bufferSize = Pipeline.bufferSize;
                MessageCallback[] messageCallbackArr = {load, cleanup};
                Logger2.checkPositive(bufferSize, "bufferSize");
                return new SourcePublisher(messageCallbackArr, hintsProcessor, bufferSize, 0);
            }
        }
    }

    /**
     * Created on first use under the instance lock. It has no core threads, an unbounded maximum,
     * a 60-second idle timeout and a SynchronousQueue. Each task therefore goes to an idle thread
     * or starts a new one, and idle threads exit after a minute.
     */
    public synchronized ThreadPoolExecutor getExecutorService() {
        if (((ThreadPoolExecutor) this.target) == null) {
            String name = IntParser.clientName + " Dispatcher";
            NullChecks.checkParameter(name, "name");
            this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(name, false));
        }
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.target;
        NullChecks.checkNotNull(executor);
        return executor;
    }

    public void setPendingResult(RpcStatus status2) {
        boolean isEmpty;
        // Only the first status is kept; later calls return without effect. The set's emptiness is
        // read under the same lock, and the transport shutdown runs after the lock is released.
        synchronized (this.target) {
            if (((RpcStatus) this.secondary) != null) {
                return;
            }
            this.secondary = status2;
            isEmpty = ((HashSet) this.primary).isEmpty();
        }
        if (isEmpty) {
            ((ChannelImpl) this.extra).delayedTransport.shutdown(status2);
        }
    }

    /**
     * Logs the cancellation and publishes the request id to the relay held in extra.
     */
    @Override // com.dalmenix.sdk.listener.UriListener
    public void cancelRequest(String str) {
        NullChecks.checkParameter(str, "requestId");
        Logger2[] mediaUtilsArr = LogTags.loggers;
        "canceling ".concat(str);
        Logger2.log("UriDataRouter");
        ((PublishRelay) this.extra).onNext(str);
    }

    /**
     * Removes this wrapper's holder from the composite, then forwards completion at most once; the
     * flag swallows repeated onComplete calls.
     */
    @Override // com.belrorix.camerakit.internal.CompletionObserver
    public void onComplete() {
        ((CompositeDisposable) this.primary).remove((DisposableHolder) this.secondary);
        if (((AtomicBoolean) this.extra).compareAndSet(false, true)) {
            ((CompletionObserver) this.target).onComplete();
        }
    }

    /**
     * Unlike onComplete, this forwards errors without checking the completion flag.
     */
    @Override // com.belrorix.camerakit.internal.CompletionObserver
    public void onError(Throwable th) {
        NullChecks.checkParameter(th, "");
        ((CompositeDisposable) this.primary).remove((DisposableHolder) this.secondary);
        ((CompletionObserver) this.target).onError(th);
    }

    /**
     * Adds the call to the ready deque. A non-WebSocket call then takes the per-host counter of a
     * call to the same host, searching running calls before ready ones. Finally, waiting calls are
     * promoted.
     */
    public void enqueue(QueuedCall queuedCall) {
        synchronized (this) {
            ((ArrayDeque) this.primary).add(queuedCall);
            HttpCall call = queuedCall.call;
            if (!call.forWebSocket) {
                String host = ((Url) call.originalRequest.url).host;
                QueuedCall existing = null;
                Iterator it = ((ArrayDeque) this.secondary).iterator();
                while (it.hasNext()) {
                    QueuedCall candidate = (QueuedCall) it.next();
                    if (NullChecks.areEqual(((Url) candidate.call.originalRequest.url).host, host)) {
                        existing = candidate;
                        break;
                    }
                }
                if (existing == null) {
                    // This scan can find the newly added call itself when no earlier call shares
                    // its host; the call then keeps its own counter.
                    Iterator it2 = ((ArrayDeque) this.primary).iterator();
                    while (it2.hasNext()) {
                        QueuedCall candidate = (QueuedCall) it2.next();
                        if (NullChecks.areEqual(((Url) candidate.call.originalRequest.url).host, host)) {
                            existing = candidate;
                            break;
                        }
                    }
                }
                if (existing != null) {
                    queuedCall.callsPerHost = existing.callsPerHost;
                }
            }
        }
        // Runs outside the lock because promoteCalls takes the lock itself and then executes calls
        // without holding it.
        promoteCalls();
    }

    /**
     * The holder joins the composite before the delegate sees the subscription.
     */
    @Override
    public void onSubscribe(Cancellable3 cancellable3) {
        NullChecks.checkParameter(cancellable3, "");
        ((CompositeDisposable) this.primary).add((DisposableHolder) this.secondary);
        ((CompletionObserver) this.target).onSubscribe(cancellable3);
    }

    /**
     * Removes a finished call from the given deque and throws AssertionError if it was absent.
     * Waiting calls are then promoted into the freed slot.
     */
    public void finished(ArrayDeque arrayDeque, Object obj) {
        synchronized (this) {
            if (!arrayDeque.remove(obj)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteCalls();
    }

    /**
     * Restates a child event in parent terms. A non-null period is accepted only if some layer has
     * the same window sequence number, and its uid becomes the pair (version, uid). The window
     * index is shifted by windowOffset; for example, 2 with offset 3 gives 5. A null period passes
     * with no period id. Listeners are rebuilt only when the index or period changed. Returns
     * false to drop the event.
     */
    public boolean prepareEvent(int i, PeriodId periodId) {
        MediaSourceRegistry.MediaSourceHolders mediaSourceHolders = (MediaSourceRegistry.MediaSourceHolders) this.extra;
        TransformerHolder transformerHolder = (TransformerHolder) this.target;
        PeriodId childPeriodId = null;
        if (periodId != null) {
            for (int i2 = 0; i2 < transformerHolder.layers.size(); i2++) {
                if (((PeriodId) transformerHolder.layers.get(i2)).windowSequenceNumber == periodId.windowSequenceNumber) {
                    Object periodUid = periodId.periodUid;
                    childPeriodId = periodId.withPeriodUid(Pair.create(transformerHolder.version, periodUid));
                    break;
                }
            }
            if (childPeriodId == null) {
                return false;
            }
        }
        int i3 = i + transformerHolder.windowOffset;
        MediaEventListener mediaEventListener = (MediaEventListener) this.primary;
        if (mediaEventListener.windowIndex != i3 || !Util.areEqual(mediaEventListener.periodId, childPeriodId)) {
            MediaEventListener sourceEvents = (MediaEventListener) mediaSourceHolders.sourceEvents;
            this.primary = new MediaEventListener(sourceEvents.listeners, i3, childPeriodId);
        }
        MediaEventListener mediaEventListener2 = (MediaEventListener) this.secondary;
        if (mediaEventListener2.windowIndex != i3 || !Util.areEqual(mediaEventListener2.periodId, childPeriodId)) {
            MediaEventListener drmEvents = (MediaEventListener) mediaSourceHolders.drmEvents;
            this.secondary = new MediaEventListener(drmEvents.listeners, i3, childPeriodId);
        }
        return true;
    }

    /**
     * Under the lock, moves ready calls to running in queue order while fewer than 64 are running.
     * A call whose host counter is already 5 is skipped, and each moved call increments its host
     * counter. For example, with 63 running and ready [A (host at 5), B, C], A stays, B moves and
     * the loop stops before C.
     */
    public void promoteCalls() {
        byte[] bArr = IntParser.EMPTY_BYTE_ARRAY;
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            Iterator it = ((ArrayDeque) this.primary).iterator();
            NullChecks.checkExpression(it, "readyAsyncCalls.iterator()");
            while (it.hasNext()) {
                QueuedCall queuedCall = (QueuedCall) it.next();
                if (((ArrayDeque) this.secondary).size() >= 64) {
                    break;
                }
                if (queuedCall.callsPerHost.get() < 5) {
                    it.remove();
                    queuedCall.callsPerHost.incrementAndGet();
                    arrayList.add(queuedCall);
                    ((ArrayDeque) this.secondary).add(queuedCall);
                }
            }
            verifyQueues();
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            QueuedCall queuedCall2 = (QueuedCall) arrayList.get(i);
            // Calls execute outside the lock. getExecutorService is called for each call but
            // creates the executor only once.
            ThreadPoolExecutor executorService = getExecutorService();
            queuedCall2.getClass();
            UriRequestDispatcher dispatcher = ((FrameSource) queuedCall2.call.client).dispatcher;
            byte[] bArr2 = IntParser.EMPTY_BYTE_ARRAY;
            try {
                try {
                    // On success the loop continues, and the call is finished elsewhere. On
                    // rejection, the call is failed with an InterruptedIOException whose cause is
                    // the rejection and its callback is told. The code after the try then releases
                    // its host slot and finishes it.
                    executorService.execute(queuedCall2);
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    queuedCall2.call.fail(interruptedIOException);
                    queuedCall2.callback.onFailure(queuedCall2.call, interruptedIOException);
                }
            } catch (Throwable th) {
                UriRequestDispatcher dispatcher2 = ((FrameSource) queuedCall2.call.client).dispatcher;
                dispatcher2.getClass();
                queuedCall2.callsPerHost.decrementAndGet();
                dispatcher2.finished((ArrayDeque) dispatcher2.secondary, queuedCall2);
                throw th;
            }
            UriRequestDispatcher dispatcher3 = ((FrameSource) queuedCall2.call.client).dispatcher;
            dispatcher3.getClass();
            queuedCall2.callsPerHost.decrementAndGet();
            dispatcher3.finished((ArrayDeque) dispatcher3.secondary, queuedCall2);
        }
    }

    public synchronized void verifyQueues() {
        ((ArrayDeque) this.secondary).size();
        ((ArrayDeque) this.extra).size();
    }

    /**
     * Maps the request through the processor and subscribes with a cleanup action. The
     * subscription is stored by request id, and any earlier subscription for that id is cancelled,
     * so at most one per id stays in the map.
     */
    @Override // com.dalmenix.sdk.listener.UriListener
    public void requestUriData(UriRequest uriRequest) {
        NullChecks.checkParameter(uriRequest, "uriRequest");
        Observable3 observable = Observable3.just(uriRequest).map(new LocationAwareProcessor(this, 14));
        uriRequest.toString();
        CleanupRunnable cleanupRunnable = new CleanupRunnable(4, this, uriRequest);
        LambdaObserver subscription = new ResourceObservable(observable, cleanupRunnable, 1).subscribe(new SessionEventConsumer(this, 16), SharedUtils.poolOfTen, SharedUtils.noOpInstance);
        Cancellable3 cancellable3 = (Cancellable3) ((ConcurrentHashMap) this.secondary).put(uriRequest.getId(), subscription);
        if (cancellable3 != null) {
            cancellable3.cancel();
        }
    }

    @Override
    public void onLoadError(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        if (prepareEvent(i, periodId)) {
            ((MediaEventListener) this.primary).loadError(loadInfo, loadData, iOException, z);
        }
    }

    @Override
    public void onLoadStarted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        if (prepareEvent(i, periodId)) {
            ((MediaEventListener) this.primary).loadStarted(loadInfo, loadData);
        }
    }

    @Override
    public void onLoadCanceled(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        if (prepareEvent(i, periodId)) {
            ((MediaEventListener) this.primary).loadCanceled(loadInfo, loadData);
        }
    }

    /**
     * Kind 10 gets three empty deques and leaves target null so the executor is created later.
     * Every other kind gets three containers whose class depends on whether OptionalImpl.loadError
     * is set, plus a no-op handler as target.
     */
    public UriRequestDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 10:
                this.primary = new ArrayDeque();
                this.secondary = new ArrayDeque();
                this.extra = new ArrayDeque();
                return;
            default: {
                NoOpHandler noOpHandler = NoOpHandler.INSTANCE;
                RuntimeException loadError = OptionalImpl.loadError;
                this.primary = loadError == null ? new OptionalImpl() : new FallbackImpl(21);
                this.secondary = loadError == null ? new OptionalImpl() : new FallbackImpl(21);
                this.extra = loadError == null ? new OptionalImpl() : new FallbackImpl(21);
                this.target = noOpHandler;
                return;
            }
        }
    }

    /**
     * Kind 15 starts from the holders' own source and DRM listeners; prepareEvent replaces them
     * when the window or period changes.
     */
    public UriRequestDispatcher(MediaSourceRegistry.MediaSourceHolders mediaSourceHolders, TransformerHolder transformerHolder) {
        this.kind = 15;
        this.extra = mediaSourceHolders;
        this.primary = (MediaEventListener) mediaSourceHolders.sourceEvents;
        this.secondary = (MediaEventListener) mediaSourceHolders.drmEvents;
        this.target = transformerHolder;
    }

    /**
     * Kind 14 locks on a private object, and the pending status stays null until setPendingResult.
     */
    public UriRequestDispatcher(ChannelImpl channelImpl) {
        this.kind = 14;
        this.extra = channelImpl;
        this.target = new Object();
        this.primary = new HashSet();
    }

    /**
     * Kind 5 keeps the caller's array and allocates two more, each with fileSource.size entries.
     */
    public UriRequestDispatcher(PeriodState fileSource, boolean[] zArr) {
        this.kind = 5;
        this.target = fileSource;
        this.primary = zArr;
        int size = fileSource.size;
        this.secondary = new boolean[size];
        this.extra = new boolean[size];
    }

    /**
     * Kind 8 requires a non-null lens core and registers a disposable holder built around this
     * instance with it.
     */
    public UriRequestDispatcher(LensCore lensConfig, ArrayList arrayList) {
        this.kind = 8;
        NullChecks.checkParameter(lensConfig, "lensCore");
        this.target = lensConfig;
        this.primary = arrayList;
        this.secondary = new ConcurrentHashMap();
        this.extra = EventSubject.create();
        RunnableDispatcher runnableDispatcher = new RunnableDispatcher(this, 8);
        DisposableHolder disposableHolder = new DisposableHolder(runnableDispatcher, 1);
        lensConfig.disposables.add(disposableHolder);
    }

    public UriRequestDispatcher(PairHandler pairHandler, Object obj, ValueProvider3 pairCallback, GroupRepositoryProvider groupRepositoryProvider) {
        this.kind = 7;
        this.target = pairHandler;
        this.primary = obj;
        this.secondary = pairCallback;
        this.extra = groupRepositoryProvider;
    }

    /**
     * Kind 4 looks up the provider by policy name under the registry's lock and throws
     * IllegalStateException if none is registered. Otherwise it creates the balancer from that
     * provider with the given helper.
     */
    public UriRequestDispatcher(PolicySelection policySelection, ChannelHelperImpl balancerHelper) {
        this.kind = 4;
        this.extra = policySelection;
        this.target = balancerHelper;
        PolicyRegistry providerRegistry = policySelection.registry;
        String policyName = (String) policySelection.policyName;
        BalancerProvider balancerProvider;
        synchronized (providerRegistry) {
            LinkedHashMap providers = providerRegistry.policies;
            Checks.notNull(policyName, "policy");
            balancerProvider = (BalancerProvider) providers.get(policyName);
        }
        this.secondary = balancerProvider;
        if (balancerProvider == null) {
            throw new IllegalStateException(CodeStrings.join(new StringBuilder("Could not find policy '"), (String) policySelection.policyName,
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
        }
        this.primary = balancerProvider.newLoadBalancer(balancerHelper);
    }

    /**
     * Kind 3 wraps a non-null delegate and creates its own holder plus a completion flag set to
     * false.
     */
    public UriRequestDispatcher(CompletionObserver completionObserver, CompositeDisposable disposableSet) {
        this.kind = 3;
        NullChecks.checkParameter(completionObserver, "delegate");
        this.target = completionObserver;
        this.primary = disposableSet;
        RunnableDispatcher runnableDispatcher = new RunnableDispatcher(this, 2);
        this.secondary = new DisposableHolder(runnableDispatcher, 1);
        this.extra = new AtomicBoolean(false);
    }
}
