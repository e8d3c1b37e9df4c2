/*
 * Attributes is one adapter class that serves many callback and function interfaces. Each instance
 * holds a single delegate object plus an int kind, and the kind picks the branch that iterator(),
 * requestHandoff(), test() and the one-argument apply() run. The other methods ignore kind and
 * simply cast the delegate to the type they need, so an instance only works for the calls that
 * match the delegate it was built with; a mismatch fails with ClassCastException at call time.
 * stream() and parse() form a marshaller pair, and parse() uses the delegate as a message factory.
 * LensCachingTransformer builds kinds 13 and 23 to iterate lens contents.
 */
package com.belrorix.camerakit.internal;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cytatro.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Attributes implements Predicate, Function3, MessageMarshaller, LensListener, ItemSequence, HandoffSource, BinaryOperation, SingleObserver {

    /**
     * Created lazily by getInstance(); it is the kind-0 object whose delegate is the empty list.
     */
    public static Attributes instance;

    /**
     * Every method casts this to the type that its call requires, so its runtime type must fit
     * both kind and the method invoked.
     */
    public final Object delegate;

    /**
     * Selector for the switch-based methods. The constructors fix 0 and 4, other values come from
     * the two-argument constructor, and unmatched values fall to each switch's default branch.
     */
    public final int kind;

    /**
     * Accepts any pairing of delegate and kind; nothing checks that they belong together.
     */
    public Attributes(Object object, int kind) {
        this.kind = kind;
        this.delegate = object;
    }

    public Attributes() {
        this.kind = 0;
        List list = Collections.EMPTY_LIST;
        this.delegate = list;
    }

    /**
     * Kind 4 uses zero core threads, no upper bound and a SynchronousQueue, so each task goes
     * straight to an idle thread or to a new one from threadFactory; idle threads end after 60
     * seconds.
     */
    public Attributes(NamedThreadFactory threadFactory) {
        this.kind = 4;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
        this.delegate = threadPoolExecutor;
    }

    /**
     * synchronized, so concurrent first calls still create a single instance that all later calls
     * share.
     */
    public static synchronized Attributes getInstance() {
        if (instance == null) {
            instance = new Attributes();
        }
        return instance;
    }

    /**
     * The inverse of parse() below: here the message object rides inside the stream, while parse()
     * reads raw bytes back into a new message.
     */
    @Override
    public InputStream stream(Object message) {
        // message must be an NanoMessage; it is set on the stream rather than encoded here.
        NanoMessage messageHolder = (NanoMessage) message;
        MessageInputStream messageInputStream = new MessageInputStream();
        messageInputStream.message = messageHolder;
        return messageInputStream;
    }

    /**
     * The success value is dropped; the delegate only receives onComplete().
     */
    @Override
    public void onSuccess(Object t) {
        ((CompletionObserver) this.delegate).onComplete();
    }

    /**
     * Records the transport in usageTracker with the flag before anything else, then activates the
     * channel only when active is true; false only updates usage.
     */
    public void finishRequest(boolean active) {
        ChannelImpl channelImpl = (ChannelImpl) this.delegate;
        channelImpl.usageTracker.update(channelImpl.transport, active);
        if (active) {
            channelImpl.activate();
        }
    }

    @Override
    public void onError(Throwable err) {
        ((CompletionObserver) this.delegate).onError(err);
    }

    /**
     * Both onSubscribe overloads and onError forward unchanged to the delegate CompletionObserver,
     * like onSuccess.
     */
    @Override
    public void onSubscribe(Cancellable3 d) {
        ((CompletionObserver) this.delegate).onSubscribe(d);
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((CompletionObserver) this.delegate).onSubscribe(d);
    }

    /**
     * Ignores kind. A null list or priority throws. An empty list returns DefaultItem.EMPTY_LIST
     * without touching lensCore; otherwise the delegate's lensCore, as a PairMapper, combines the
     * list with the priority.
     */
    @Override
    public Object apply(Object lensList, Object priorityValue) {
        List list = (List) lensList;
        BaseResource baseResource = (BaseResource) priorityValue;
        Preconditions.checkNotNullParameter(list, "lenses");
        Preconditions.checkNotNullParameter(baseResource, "priority");
        if (list.isEmpty()) {
            return DefaultItem.EMPTY_LIST;
        }
        return (List) ((PairMapper) ((LensFlowProvider) this.delegate).lensCore).combine(list, baseResource);

    }

    @Override
    public Iterator iterator() {
        // Kind 13 must wrap an Iterable and hands out that Iterable's own iterator. Every other
        // kind is wrapped in TypeFilterIterator, which is how a kind-23 instance over a kind-13
        // instance is iterated.
        switch (this.kind) {
            case 13:
                Iterable iterable = (Iterable) this.delegate;
                return iterable.iterator();
            default:
                return new TypeFilterIterator(this);
        }
    }

    @Override
    public void requestHandoff(Emitter d) {
        // Kind 12 and every other kind differ only in the RemoveAction tag, 1 or 2. The removal
        // action is installed on d before the statistics join cameraHost.observers.
        switch (this.kind) {
            case 12:
                CameraHost cameraHost = (CameraHost) this.delegate;
                RunningStatistics runningStatistics = new RunningStatistics();
                if (!DisposableHelper.isDisposed((Cancellable3) d.get())) {
                    RemoveAction removeAction = new RemoveAction(1, cameraHost, runningStatistics);
                    DisposableHelper.set(d, new DisposableHolder(removeAction, 1));
                    cameraHost.observers.add(runningStatistics);
                }
                // Re-checked after registration, so an emitter disposed in the meantime receives
                // no statistics object.
                if (!DisposableHelper.isDisposed((Cancellable3) d.get())) {
                    d.emit(runningStatistics);
                    return;
                }
                return;
            default:
                CameraHost cameraHost2 = (CameraHost) this.delegate;
                RunningStatistics runningStatistics2 = new RunningStatistics();
                if (!DisposableHelper.isDisposed((Cancellable3) d.get())) {
                    RemoveAction removeAction2 = new RemoveAction(2, cameraHost2, runningStatistics2);
                    DisposableHelper.set(d, new DisposableHolder(removeAction2, 1));
                    cameraHost2.observers.add(runningStatistics2);
                }
                if (!DisposableHelper.isDisposed((Cancellable3) d.get())) {
                    d.emit(runningStatistics2);

                }
        }
    }
    @Override
    public boolean test(Object t) {
        switch (this.kind) {
            // Kind 1 passes only when no applied LensRequest has an id equal to source.create();
            // an empty list passes at once. For example, ids [x, y] with create() returning y stop
            // the loop at y and give false. create() is called once per element compared.
            case 1:
                List applied = (List) t;
                Preconditions.checkNotNullParameter(applied, "applied");
                AbstractSource source = (AbstractSource) this.delegate;
                if (!applied.isEmpty()) {
                    Iterator it = applied.iterator();
                    do {
                        if (!it.hasNext()) {
                            return true;
                        }
                    } while (!Preconditions.areEqual(((LensRequest) it.next()).id, source.create()));
                    return false;
                }
                return true;
            // Kind 6 allows another attempt while attempts is at most maxRetries + 1; with
            // maxRetries 3, attempts 4 passes and 5 fails. The throwable itself is only
            // null-checked.
            case 6:
                Throwable th = (Throwable) t;
                Preconditions.checkNotNullParameter(th, "it");
                Object state = this.delegate;
                Worker worker = (Worker) state;
                int i = worker.attempts;
                int i2 = worker.maxRetries;
                return i <= i2 + 1;
            // Fails only for an AppliedLayers result whose names include the delegate Lens id; any
            // other NamesHolder passes.
            default:
                NamesHolder names = (NamesHolder) t;
                Preconditions.checkNotNullParameter(names, "result");
                return !(names instanceof AppliedLayers) || !names.getNames().contains(((Lens) this.delegate).id);
        }
    }

    @Override
    public Object apply(Object input) {

        Object delegate = this.delegate;
        switch (this.kind) {
            case 3:
                return ((LensListenerAdapter) ((ListenerHolder) delegate).listener).transform(new Object[]{input});
            // Kind 7 keeps, per layer, one MappingObserver for each subject bound to exactly
            // request.uri, and only when the method is GET. For example, a GET for "a" over layers
            // {a, b} and {a} yields two observers, while a POST yields none.
            case 7: {
                BridgeRequest bridgeRequest = (BridgeRequest) input;
                Preconditions.checkNotNullParameter(bridgeRequest, "request");
                UriAdjustmentRelay uriAdjustmentRelay = (UriAdjustmentRelay) delegate;
                Set entrySet = uriAdjustmentRelay.subjectsByUri.entrySet();
                Preconditions.checkNotNullExpressionValue(entrySet, "appliedAdjustmentUriBoundBinaryRelays.entries");
                ArrayList arrayList = new ArrayList(entrySet.size());
                for (Map.Entry entry : (Set<Map.Entry>) entrySet) {

                    Preconditions.checkNotNullExpressionValue(entry, "(layer, uriToSubject)");
                    Marker layer = (Marker) entry.getKey();
                    Map uriToSubject = (Map) entry.getValue();
                    Preconditions.checkNotNullExpressionValue(uriToSubject, "uriToSubject");
                    ArrayList arrayList2 = new ArrayList<>();
                    Set<Map.Entry> uriSubjectEntrySet = uriToSubject.entrySet();
                    for (Map.Entry entry2 : uriSubjectEntrySet) {

                        String uri = (String) entry2.getKey();
                        Observable3 subject = (PublishSubject) entry2.getValue();
                        MappingObserver mappingObserver;
                        if (Preconditions.areEqual(uri, bridgeRequest.uri) && Preconditions.areEqual(bridgeRequest.method, "GET")) {

                            ConfigMapper configMapper = new ConfigMapper(bridgeRequest, 2);
                            ObservableDispatchOperator observableDispatchOperator = subject.map(configMapper);
                            MultiplexedDelegate multiplexedDelegate = new MultiplexedDelegate(1, uriAdjustmentRelay, layer, false);
                            mappingObserver = new MappingObserver(observableDispatchOperator, multiplexedDelegate, 0);
                        } else {
                            mappingObserver = null;
                        }
                        if (mappingObserver != null) {
                            arrayList2.add(mappingObserver);
                        }
                    }
                    arrayList.add(arrayList2);
                }

                // Flattens the per-layer lists into one list in the map's iteration order.
                ArrayList destination = new ArrayList();
                for (Iterable it : (ArrayList<Iterable>) arrayList) {
                    CollectionUtils.addAll(it, destination);
                }
                Observable3 completable;

                // All matching sources are merged with concurrency equal to their count, so each
                // one runs at once. With no match, the result is EmptyObservable.INSTANCE.
                if (!destination.isEmpty()) {

                    Observable3[] sources = (Observable3[]) destination.toArray(new Observable3[0]);
                    EventCallback[] eventCallbackArr = Arrays.copyOf(sources, sources.length);
                    Observable3 mergeSources = Observable3.fromArray(eventCallbackArr);
                    completable = mergeSources.flatMap(SharedUtils.poolOfThree, eventCallbackArr.length, Observer.DEFAULT_BUFFER_SIZE);
                } else {
                    completable = EmptyObservable.INSTANCE;
                }
                return completable;
            }
            case 9: {
                BridgeRequest bridgeRequest2 = (BridgeRequest) input;
                Preconditions.checkNotNullParameter(bridgeRequest2, "request");
                LensSessionBridge sessionBridge = (LensSessionBridge) delegate;
                CompletableSource completableSource = new CompletableSource(1, bridgeRequest2, sessionBridge);
                // Subscription to the request work happens on sessionBridge.store.io.
                return new DeferredStream(completableSource, 2).subscribeOn(sessionBridge.store.io);
            }
            case 10:
                MappingFunction mappingFunction2 = (MappingFunction) delegate;
                return mappingFunction2.get2(input);
            // Kind 16 moves the parent's bottom margin so it sits above the carousel. With window
            // top 1000, measured height 200 and carouselTopPosition 50, carouselViewTop is 1150,
            // and the margin is 1150 plus the widget-margin dimension. A negative position leaves
            // the parent untouched.
            case 16: {
                Triple triple = (Triple) input;
                Preconditions.checkNotNullParameter(triple, "<name for destructuring parameter 0>");
                ViewGroup parentViewGroup = (ViewGroup) triple.primary;
                ViewGroup viewGroup = (ViewGroup) triple.secondary;
                Integer num = (Integer) triple.tertiary;
                Preconditions.checkNotNullExpressionValue(num, "carouselTopPosition");
                if (num.intValue() >= 0) {
                    int location[] = {0, 0};
                    viewGroup.getLocationInWindow(location);
                    int carouselViewTop = location[1] + viewGroup.getMeasuredHeight() - num.intValue();
                    ((LensBindingsProvider) delegate).getClass();
                    Resources resources = parentViewGroup.getResources();
                    Preconditions.checkNotNullExpressionValue(resources, "viewGroup.resources");
                    int margin = carouselViewTop + resources.getDimensionPixelOffset(R.dimen.camera_kit_camera_lenses_carousel_widget_margin);
                    ViewGroup.LayoutParams layoutParams = parentViewGroup.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                    }
                    // Parents without MarginLayoutParams keep their margin but still get
                    // requestLayout().
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = margin;
                    }
                    parentViewGroup.requestLayout();
                }
                return parentViewGroup;
            }

            case 18: {
                Preconditions.checkNotNullParameter(input, "it");
                ComponentBuilder2 componentBuilder2 = (ComponentBuilder2) delegate;
                GroupRepositoryProvider componentFactory = (GroupRepositoryProvider) componentBuilder2.scheduler;
                ObjectBuilder objectBuilder = (ObjectBuilder) componentFactory.get(input);
                ScreenStateSource screenStateSource = (ScreenStateSource) objectBuilder.build();
                // Kinds 18 and 20 build the same way; each delegate's scheduler maps the input to a
                // builder.
                return screenStateSource.getLensStream();
            }
            case 19:
                SourcePublisher sourcePublisher = (SourcePublisher) delegate;
                return sourcePublisher.combiner.apply(new Object[]{input});
            case 20: {
                Preconditions.checkNotNullParameter(input, "it");
                ComponentBuilder2 componentBuilder23 = (ComponentBuilder2) delegate;
                GroupRepositoryProvider screenComponentFactory = (GroupRepositoryProvider) componentBuilder23.scheduler;
                ObjectBuilder objectBuilder3 = (ObjectBuilder) screenComponentFactory.get(input);
                ScreenStateSource screenStateSource3 = (ScreenStateSource) objectBuilder3.build();
                return screenStateSource3.getLensStream();
            }
            // Kind 21 emits a single false for any parent that is not a FrameLayout; FrameLayouts
            // get the delegate stream mapped by Mappers.VIEW_ATTACHED.
            case 21: {
                ViewGroup viewGroup2 = (ViewGroup) input;
                Preconditions.checkNotNullParameter(viewGroup2, "parentViewGroup");
                boolean isFrameLayout = viewGroup2 instanceof FrameLayout;
                if (!isFrameLayout) {
                    return Observable3.just(Boolean.FALSE);
                }
                Observable2 onViewDetachedFromWindow = (Observable2) delegate;
                return onViewDetachedFromWindow.map(Mappers.VIEW_ATTACHED);
            }
            case 22: {
                // Kind 22 expects an array whose elements are Iterables of group ids; any null
                // element throws NullElementException before anything is merged.
                Object[] items = (Object[]) input;
                Preconditions.checkNotNull(items, "it");
                List itemList = Arrays.asList(items);
                Preconditions.checkNotNullExpressionValue(itemList, "asList(this)");
                ArrayList nonNullItems = new ArrayList(itemList.size());
                for (Object item : itemList) {
                    if (item == null) {
                        throw new NullElementException();
                    }
                    nonNullItems.add(item);
                }
                ArrayList groupIds = new ArrayList();
                for (Object element : nonNullItems) {
                    CollectionUtils.addAll((Iterable) element, groupIds);
                }
                lens.model.AvailableGroups availableGroups = (lens.model.AvailableGroups) (com.google.android.gms.internal.measurement.y3_2) this.delegate;
                // Only ids also listed in the delegate's groupIds survive. For example, [[a, b],
                // [c]] against [b, c, d] keeps b and c, and an empty intersection gives
                // NoneValue.INSTANCE.
                ArrayList list = AbstractCollectionBase2.intersect(groupIds, availableGroups.groupIds);
                return list.isEmpty() ? lens.model.NoneValue.INSTANCE : new lens.model.SomeLenses(list);
            }

            case 24: {
                LazyResourceHolder lazyResourceHolder = (LazyResourceHolder) delegate;
                AbstractPayload groupId = (AbstractPayload) input;
                Preconditions.checkNotNullParameter(groupId, "it");
                Observable3 observable3;
                // A NonEmptyString id queries the config by LensIdCriteria, maps the result with
                // Mappers.LENS_RESULT, then flat-maps it through a kind-21 TaggedDelegate on the
                // same holder.
                if (groupId instanceof NonEmptyString) {
                    Observer lensQuery = lazyResourceHolder.config.query(new LensIdCriteria((NonEmptyString) groupId));
                    lensQuery.getClass();
                    ObservableDispatchOperator mapped = new DeferredStream(lensQuery, 6).map(Mappers.LENS_RESULT);
                    observable3 = new LensGroupSource(mapped, 6).flatMapObservable(new TaggedDelegate(lazyResourceHolder, 21));
                } else {
                    // Any GroupId other than a NonEmptyString or EmptyLifecycle.INSTANCE throws
                    // ErrorCode(7).
                    if (!groupId.equals(EmptyLifecycle.INSTANCE)) {
                        throw new InternalErrors.ErrorCode(7);
                    }
                    observable3 = Observable3.just(GroupResult.NONE);
                }
                return observable3;
            }

            case 26:
                return ((UriPropertyReference) delegate).getUri2(input);
            default: {
                // Every kind not matched above lands here and casts input to BridgeRequest and the
                // delegate to TextInputController.
                BridgeRequest bridgeRequest3 = (BridgeRequest) input;
                Preconditions.checkNotNullParameter(bridgeRequest3, "request");
                TextInputController requestHandler = (TextInputController) delegate;
                // A cancelled request gets an ErrorHttpResponse carrying EmptyBytes.EMPTY and
                // is never passed to the handler.
                if (bridgeRequest3.cancelled) {
                    return Observable3.just(new ErrorHttpResponse(bridgeRequest3.requestId, bridgeRequest3.uri, EmptyBytes.EMPTY, bridgeRequest3.extras));
                } else {
                    return requestHandler.handleRequest(bridgeRequest3);
                }
            }
        }
    }

    /**
     * Reads the stream to its end in 8192-byte chunks, then merges the whole byte array into a
     * fresh message from the delegate factory. A read or merge IOException becomes an INTERNAL
     * RpcStatus exception that carries the cause.
     */
    @Override
    public Object parse(InputStream stream) {
        try {
            ByteArrayOutputStream boas = new ByteArrayOutputStream();
            byte[] data = new byte[8192];
            int nRead;
            while ((nRead = stream.read(data)) != -1) {
                boas.write(data, 0, nRead);
            }
            byte[] bytes = boas.toByteArray();
            CodedInput codedInput = new CodedInput(bytes, bytes.length);

            NanoMessageFactory message = (NanoMessageFactory) this.delegate;
            NanoMessage parsed = message.newMessage();
            parsed.mergeFrom(codedInput);
            return parsed;
        } catch (IOException e) {
            throw RpcStatus.INTERNAL.withDescription("Failed parsing nano proto message").withCause(e).asException();
        }
    }
}
