/*
 * Acts as many unrelated callbacks in one class: the final kind field picks which branch runs, and
 * the final delegate field holds the collaborator that branch casts to its own type. apply(Object)
 * builds layout results, reactive lens and adjustment streams, fixed-arity combiners and prefetch
 * pipelines; subscribe registers a fresh RunningStatistics with an observer list; showHint and
 * hideHint publish hint events to a LensCoreSubscriber. Kind 12 creates kind-9 instances for its
 * own use. decodeId3 relies on the ExtractorInput that the kind-7 constructor creates.
 * apply(Object, Object) relies on the PairMapper that the listener constructor supplies.
 */
package com.belrorix.camerakit.internal;

import android.util.Log;
import app.camera.CameraFlashGate;

import com.dalmenix.sdk.listener.HintsListener;

import java.util.concurrent.ConcurrentHashMap;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

// One class serving many unrelated callbacks; "kind" selects which behaviour applies.
public final class HintsProcessor implements Function3, Combiner, SubscribeAction, BinaryOperation, HintsListener {

    /**
     * The runtime type depends on kind, and each method casts it without checking. Calling a
     * method or kind that expects another type throws ClassCastException.
     */
    public final Object delegate;
    /**
     * Fixed at construction and selects the branch in apply(Object) and subscribe. The other
     * methods ignore it.
     */
    public final int kind;

    public HintsProcessor(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Kinds not listed as a case fall into default, which expects a Pair of EventKind and Boolean.
     * Cases 6, 10 and 13 unpack the arrays that combining operators pass in.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Pair of input collection and size properties. Every result carries the input
                    // and preview sizes from the properties unchanged.
                    Pair2 pair = (Pair2) obj;
                    Preconditions.checkNotNull(pair, "<name for destructuring parameter 0>");
                    Collection collection = (Collection) pair.first;
                    CameraSizeProperties cameraSizeProperties = (CameraSizeProperties) pair.second;
                    // An empty input returns an empty set right away, so the calculator's mapper
                    // is never used.
                    if (collection.isEmpty()) {
                        return new LayoutResult(java.util.Collections.EMPTY_SET, cameraSizeProperties.inputSize, cameraSizeProperties.previewSize);
                    }
                    LayoutCalculator layoutCalculator = (LayoutCalculator) this.delegate;
                    ArrayList entries = new ArrayList<>(collection.size());
                    for (LayoutInput input : (Collection<LayoutInput>) collection) {
                        LayoutMapper layoutMapper = layoutCalculator.layoutMapper;
                        Preconditions.checkNotNullExpressionValue(input, "it");
                        // Each input is mapped against the preview size, so entries depend on that
                        // size and not on the input size.
                        entries.add((LayoutEntry) layoutMapper.map(input, cameraSizeProperties.previewSize));
                    }
                    // Converting to a set merges equal entries, so the result can hold fewer
                    // entries than there were inputs.
                    Set set = CollectionUtils.toSet(entries);
                    return new LayoutResult(set, cameraSizeProperties.inputSize, cameraSizeProperties.previewSize);
                }
            case 3:
                // The emitted value is only null-checked. Every trigger is mapped to the same
                // delegate stream.
                Preconditions.checkNotNull((Observable3) obj, "it");
                return (Observable2) this.delegate;
            case 5:
                {
                    LensComponents lensComponents = (LensComponents) obj;
                    Preconditions.checkNotNull(lensComponents, "lensCore");
                    // Combines the lens event log with the gate's secondary enabled stream into a
                    // running boolean state.
                    Observable3 changes = lensComponents.getEventLog().events();
                    StreamingGate streamingGate = (StreamingGate) this.delegate;
                    Observable3 enabled = streamingGate.secondary;
                    Boolean initial = Boolean.FALSE;
                    // Prepends false so the enabled stream has a starting value before the gate
                    // emits anything.
                    Observable3 enabledWithDefault = Observable3.concat(Observable3.just(initial), enabled);
                    Preconditions.checkNotNullArgument(changes, "source1");
                    // The scan starts from false, and ProtoWriter folds each combined emission
                    // into the next state.
                    Observable3 single = Observable3.combineLatest(SharedFunctions.UNUSED_CONTAINER, enabledWithDefault, changes).scan(initial, new ProtoWriter(streamingGate, 2));
                    MultiplexedDelegate multiplexedDelegate = new MultiplexedDelegate(29, streamingGate, lensComponents, false);
                    return new CouponsLazyInitializer(2, single, multiplexedDelegate);
                }
            case 6:
                {
                    // Arrays of exactly two elements go to the BinaryOperation; any other length
                    // throws with that length, e.g. "Array of size 2 expected but got 3".
                    Object[] objArr = (Object[]) obj;
                    int length = objArr.length;
                    if (length == 2) {
                        return ((BinaryOperation) this.delegate).apply(objArr[0], objArr[1]);
                    }
                    throw new IllegalArgumentException("Array of size 2 expected but got " + length);
                }
            case 8:
                {
                    UriAdjustmentRelay uriAdjustmentRelay = (UriAdjustmentRelay) this.delegate;
                    LensAdjustmentProperties lensAdjustmentProperties = (LensAdjustmentProperties) obj;
                    Preconditions.checkNotNull(lensAdjustmentProperties, "lensAdjustmentProperties");
                    // The lens and the render-above flag are captured for the selector and mapper
                    // built below.
                    LensWrapper lens = lensAdjustmentProperties.lens;
                    boolean renderAboveLens = lensAdjustmentProperties.renderAboveLens;
                    Map converters = lensAdjustmentProperties.converters;
                    Object adjustments;
                    // Without converters, no subjects are created and the Empty value is used.
                    if (converters.isEmpty()) {
                        adjustments = AdjustmentValues.Empty.INSTANCE;
                    } else {
                        // All calls store their subject map under the single NoOpHolder key, so
                        // the first map created is reused later even when the converters differ.
                        ConcurrentHashMap subjectsByUri = uriAdjustmentRelay.subjectsByUri;
                        NoOpHolder key = NoOpHolder.INSTANCE;
                        Object subjects = subjectsByUri.get(key);
                        if (subjects == null) {
                            // The new map is keyed by the first element of each converter's value
                            // pair, each with its own PublishSubject. A repeated key keeps only
                            // the last subject put.
                            Iterable iterable = converters.entrySet();
                            int capacity = SharedUtils.calculateCapacity(CollectionUtils.sizeOrDefault(iterable));
                            // The computed capacity has a floor of 16; a calculated value of 4
                            // becomes 16.
                            int initialCapacity = capacity < 16 ? 16 : capacity;
                            Map linkedHashMap = new LinkedHashMap<>(initialCapacity);
                            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                                linkedHashMap.put((String) ((Pair2) entry.getValue()).first, new PublishSubject());
                            }
                            // If another caller stored a map first, putIfAbsent returns that map
                            // and this one is dropped, so every caller shares one map of subjects.
                            subjects = subjectsByUri.putIfAbsent(key, linkedHashMap);
                            if (subjects == null) {
                                subjects = linkedHashMap;
                            }
                        }
                        Map map2 = (Map) subjects;
                        adjustments = map2;
                    }
                    // Each source update is mapped with the lens and its adjustments. switchMap
                    // then moves to the newest inner stream built by LensAdjustmentMapper.
                    return uriAdjustmentRelay.source.updates.map(new LensAdjustmentSelector(lens, adjustments)).switchMap(new LensAdjustmentMapper(renderAboveLens, uriAdjustmentRelay, lens));
                }
            case 9:
                {
                    // Pairs the fixed request with the emitted uri; kind 12 uses this to tag each
                    // fetch result with its request.
                    UriWrapper uriWrapper = (UriWrapper) obj;
                    Preconditions.checkNotNull(uriWrapper, "uri");
                    ResourceRequest resourceRequest = (ResourceRequest) this.delegate;
                    return new Pair2(resourceRequest, uriWrapper);
                }
            case 10:
                {
                    Object[] objArr2 = (Object[]) obj;
                    int length2 = objArr2.length;
                    if (length2 == 3) {
                        return ((TripleCombiner) this.delegate).combine(objArr2[0], objArr2[1], objArr2[2]);
                    }
                    throw new IllegalArgumentException("Array of size 3 expected but got " + length2);
                }
            case 12:
                {
                    List list = (List) obj;
                    Preconditions.checkNotNull(list, "requests");
                    // Duplicate requests in the list are merged here, so each distinct request is
                    // fetched once.
                    Set set2 = CollectionUtils.toSet(list);
                    Logger2[] loggers = LogTags.loggers;
                    set2.size();
                    Logger2.logWarn("DefaultPrefetchHandler");
                    ResourceRequestMapper resourceRequestMapper = (ResourceRequestMapper) this.delegate;
                    // Copies the distinct requests into a list, null-checking each one.
                    ArrayList arrayList = new ArrayList<>(set2.size());
                    for (ResourceRequest resourceRequest : (Set<ResourceRequest>) set2) {
                        Preconditions.checkNotNull(resourceRequest, "it");
                        arrayList.add(resourceRequest);
                    }
                    ArrayList arrayList2 = new ArrayList<>(arrayList.size());
                    for (ResourceRequest resourceRequest2 : (ArrayList<ResourceRequest>) arrayList) {
                        // Per request, the chain is: a fetch from the mapper's factory, an
                        // ActionConsumer bound to the mapper and request, a CompletionChain
                        // joining them, and a kind-9 pairing. The result is wrapped in a
                        // DeferredTask.
                        MaybeSource resourceFetch = resourceRequestMapper.factory.createRequest(resourceRequest2);
                        ActionConsumer actionConsumer = new ActionConsumer(3, resourceRequestMapper, resourceRequest2);
                        CompletionChain completionChain = new CompletionChain(resourceFetch, actionConsumer, 0);
                        HintsProcessor toPair = new HintsProcessor(resourceRequest2, 9);
                        DispatchingConsumer dispatchingConsumer = new DispatchingConsumer(completionChain, toPair, 1);
                        arrayList2.add(new DeferredTask(dispatchingConsumer, 0));
                    }
                    int defaultSize = AbstractProcessor.DEFAULT_SIZE;
                    // The deferred tasks are run on the shared default runner. Integer.MAX_VALUE
                    // as maxConcurrency places no practical limit on parallel fetches.
                    SourcePublisher2 sourcePublisher = new SourcePublisher2(arrayList2, 0);
                    TaskRunner taskRunner = SharedUtils.defaultRunner;
                    Logger2.checkPositive(Integer.MAX_VALUE, "maxConcurrency");
                    SwitchingOperator switchingOperator = new SwitchingOperator(sourcePublisher, taskRunner);
                    // The operator collects into a LinkedHashSet, which drops repeats and keeps
                    // first-seen order; REQUESTS_TO_LIST then maps the collected set.
                    LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                    CollectingOperator collectingOperator = new CollectingOperator(2, switchingOperator, linkedHashSet);
                    SharedFunctions requestsToList = SharedFunctions.REQUESTS_TO_LIST;
                    return new HandlerWrapper(collectingOperator, requestsToList, 0);
                }
            case 13:
                {
                    // Same arity check as the two- and three-element cases, here for four
                    // arguments passed to Function4.
                    Object[] objArr3 = (Object[]) obj;
                    int length3 = objArr3.length;
                    if (length3 == 4) {
                        return ((Function4) this.delegate).apply(objArr3[0], objArr3[1], objArr3[2], objArr3[3]);
                    }
                    throw new IllegalArgumentException("Array of size 4 expected but got " + length3);
                }
            case 15:
                {
                    // Passes the unpublished events to the delegate's mapAll after a null check.
                    Iterable iterable2 = (Iterable) obj;
                    Preconditions.checkNotNull(iterable2, "unpublishedEvents");
                    return ((IterableMapper) this.delegate).mapAll(iterable2);
                }
            default:
                {
                    // Handles every kind without its own case. The Boolean is the consume flag for
                    // the primary branch.
                    Pair2 pair2 = (Pair2) obj;
                    Preconditions.checkNotNull(pair2, "<name for destructuring parameter 0>");
                    EventKind eventKind = (EventKind) pair2.first;
                    Boolean bool = (Boolean) pair2.second;
                    // PRIMARY maps the primary stream using the consume flag. SECONDARY emits a
                    // single Unit. Any other kind throws ErrorCode(7).
                    if (Preconditions.areEqual(eventKind, EventKind.PRIMARY)) {
                        ObservableStreamPair observableStreamPair = (ObservableStreamPair) this.delegate;
                        Preconditions.checkNotNullExpressionValue(bool, "consume");
                        // The consume flag is unboxed here, so a null flag fails the expression
                        // check above instead of failing later.
                        return observableStreamPair.primary.map(new CameraFlashGate(7, bool.booleanValue()));
                    } else if (Preconditions.areEqual(eventKind, EventKind.SECONDARY)) {
                        return Observable3.just(kotlin.Unit.INSTANCE);
                    } else {
                        throw new InternalErrors.ErrorCode(7);
                    }
                }
        }
    }

    @Override
    public final void hideHint(String str) {
        Preconditions.checkNotNull(str, "filterId");
        Logger2[] loggers = LogTags.loggers;
        "try to hide hint for lens = ".concat(str);
        Logger2.logWarn("DefaultHintProcessor");
        String filterText = str.toString();
        AbstractPayload payload = StringUtils.isBlank(filterText) ? EmptyLifecycle.INSTANCE : new NonEmptyString(filterText);
        NonEmptyString nonEmptyString;
        if (payload instanceof NonEmptyString) {
            nonEmptyString = (NonEmptyString) payload;
        } else {
            nonEmptyString = null;
        }
        if (nonEmptyString != null) {
            ((LensCoreSubscriber) this.delegate).subscriptions.publish(new HideHint(nonEmptyString));
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        AbstractSupplier supplier = (AbstractSupplier) this.delegate;
        Preconditions.requireNonNull(obj, "t1");
        Preconditions.requireNonNull(obj2, "t2");
        return ((PairMapper) supplier).combine(obj, obj2);
    }

    @Override
    public final void showHint(String str, String str2) {
        AbstractPayload hintPayload = EmptyLifecycle.INSTANCE;
        Preconditions.checkNotNull(str, "filterId");
        Preconditions.checkNotNull(str2, "hintId");
        Logger2[] loggers = LogTags.loggers;
        Logger2.logWarn("DefaultHintProcessor");
        String filterText = str.toString();
        AbstractPayload filterPayload;
        if (StringUtils.isBlank(filterText)) {
            filterPayload = hintPayload;
        } else {
            filterPayload = new NonEmptyString(filterText);
        }
        String hintText = str2.toString();
        if (!StringUtils.isBlank(hintText)) {
            hintPayload = new NonEmptyString(hintText);
        }
        if ((filterPayload instanceof NonEmptyString) && (hintPayload instanceof NonEmptyString)) {
            ((LensCoreSubscriber) this.delegate).subscriptions.publish(new ShowHint((NonEmptyString) filterPayload, (NonEmptyString) hintPayload));
        }
    }

    @Override
    public final void subscribe(Emitter emitter) {
        switch (kind) {
            case 2:
                {
                    TaskExecutor taskExecutor = (TaskExecutor) this.delegate;
                    RunningStatistics statistics = new RunningStatistics();
                    // Registration happens only while the emitter is live. A disposed emitter
                    // never adds the object to the collection.
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        PairedAction removal = new PairedAction(23, taskExecutor, statistics);
                        DisposableHelper.set(emitter, new DisposableHolder(removal, 1));
                        taskExecutor.observers.add(statistics);
                    }
                    // Checked again because disposal can happen after registration; in that case
                    // nothing is emitted.
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        emitter.emit(statistics);
                    }
                    return;
                }
            case 11:
                {
                    CameraHost cameraHost = (CameraHost) this.delegate;
                    RunningStatistics statistics = new RunningStatistics();
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        // Kinds 11 and 17 both target a CameraHost but pass different PairedAction
                        // codes, 25 here and 28 below.
                        PairedAction removal = new PairedAction(25, cameraHost, statistics);
                        DisposableHelper.set(emitter, new DisposableHolder(removal, 1));
                        cameraHost.observers.add(statistics);
                    }
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        emitter.emit(statistics);
                    }
                    return;
                }
            case 14:
                {
                    FilterApplicatorOperation filterApplicatorOperation = (FilterApplicatorOperation) this.delegate;
                    RunningStatistics statistics = new RunningStatistics();
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        PairedAction removal = new PairedAction(26, filterApplicatorOperation, statistics);
                        DisposableHelper.set(emitter, new DisposableHolder(removal, 1));
                        filterApplicatorOperation.listeners.add(statistics);
                    }
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        emitter.emit(statistics);
                    }
                    return;
                }
            case 17:
                {
                    CameraHost cameraHost2 = (CameraHost) this.delegate;
                    RunningStatistics statistics = new RunningStatistics();
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        PairedAction removal = new PairedAction(28, cameraHost2, statistics);
                        DisposableHelper.set(emitter, new DisposableHolder(removal, 1));
                        cameraHost2.observers.add(statistics);
                    }
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        emitter.emit(statistics);
                    }
                    return;
                }
            default:
                {
                    FilterApplicatorOperation filterApplicatorOperation2 = (FilterApplicatorOperation) this.delegate;
                    RunningStatistics statistics = new RunningStatistics();
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        // Unlike the numbered cases, this branch uses a RemoveTask rather than a
                        // PairedAction.
                        RemoveTask removeTask = new RemoveTask(filterApplicatorOperation2, statistics, 1);
                        DisposableHelper.set(emitter, new DisposableHolder(removeTask, 1));
                        filterApplicatorOperation2.listeners.add(statistics);
                    }
                    if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
                        emitter.emit(statistics);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 7 gets an ExtractorInput with a 10-byte buffer, into which decodeId3 peeks each tag
     * header. All other kinds get an empty CopyOnWriteArrayList.
     */
    public HintsProcessor(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                this.delegate = new ExtractorInput(10);
                return;
            default:
                this.delegate = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Always kind 4; the listener becomes the delegate that apply(Object, Object) casts back to
     * PairMapper.
     */
    public HintsProcessor(PairMapper listener) {
        this.kind = 4;
        this.delegate = (AbstractSupplier) listener;
    }

    /**
     * Peeks one 10-byte header after another until end of stream or a header without the marker.
     * The first tag that decodes becomes the result; later tags are skipped by size. Returns null
     * when no tag decodes. Afterwards the peek position sits just past every tag seen, decoded or
     * not.
     */
    public EntryList decodeId3(ProviderMarker streamReader, ProviderMarker cp) throws IOException {
        ExtractorInput extractorInput = (ExtractorInput) this.delegate;
        int peekedBytes = 0;
        EntryList entryList = null;
        while (true) {
            try {
                byte[] header = extractorInput.data;
                ((BufferedExtractorInput) streamReader).peekFully(header, 0, 10, false);
            } catch (EOFException e) {
                // Running out of input while reading a header ends the scan normally, not with an
                // error.
                break;
            }
            extractorInput.setPosition(0);
            // 4801587 is 0x494433, the "ID3" marker
            if (extractorInput.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the major version, the following byte and the flags, which are re-read from
            // the copied tag below.
            extractorInput.setPosition(extractorInput.position + 3);
            // Sync-safe size, 7 bits per byte. Bytes 00 00 02 01 give 2<<7 | 1 = 257.
            int tagSize = extractorInput.readUnsignedByte() << 21 | extractorInput.readUnsignedByte() << 14 | extractorInput.readUnsignedByte() << 7 | extractorInput.readUnsignedByte();
            // Adds the 10 header bytes, so 257 becomes 267 peeked bytes for the whole tag.
            int totalSize = tagSize + 10;
            decode: {
                if (entryList == null) {
                    // Places the already-peeked header in front and peeks the body after it, so
                    // tagData holds the complete tag.
                    byte[] tagData = new byte[totalSize];
                    System.arraycopy(extractorInput.data, 0, tagData, 0, 10);
                    ((BufferedExtractorInput) streamReader).peekFully(tagData, 10, tagSize, false);
                    ArrayList frames = new ArrayList<>();
                    ExtractorInput tagInput = new ExtractorInput(tagData, totalSize);
                    int bytesLeft = totalSize - tagInput.position;
                    boolean unsignedFrameSizes = true;
                    TagHeader sizeInfo;
                    header: {
                        // Unreachable for a normal size because totalSize is at least 10, but it
                        // guards a size that overflowed to negative.
                        if (bytesLeft < 10) {
                            Log.w("Id3Decoder", "Data too short to be an ID3 tag");
                            sizeInfo = null;
                        } else {
                            int marker = tagInput.readUnsignedInt24();
                            if (marker == 4801587) {
                                int majorVersion = tagInput.readUnsignedByte();
                                tagInput.setPosition(tagInput.position + 1);
                                int flags = tagInput.readUnsignedByte();
                                // Counts the frame bytes that follow the header, before extended
                                // header and footer are taken off.
                                int framesSize = tagInput.readUnsignedByte() << 21 | tagInput.readUnsignedByte() << 14 | tagInput.readUnsignedByte() << 7 | tagInput.readUnsignedByte();
                                if (majorVersion == 2) {
                                    // A version 2 tag with flag 0x40 set is rejected, as the log
                                    // text says.
                                    if ((flags & 0x40) != 0) {
                                        Log.w("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                        sizeInfo = null;
                                        break header;
                                    }
                                } else if (majorVersion == 3) {
                                    if ((flags & 0x40) != 0) {
                                        // The version 3 extended header size does not count its
                                        // own 4 bytes, so both are skipped and removed. A size of
                                        // 6 takes 10 off framesSize.
                                        int extendedHeaderSize = tagInput.readInt();
                                        tagInput.setPosition(tagInput.position + extendedHeaderSize);
                                        framesSize -= extendedHeaderSize + 4;
                                    }
                                } else {
                                    if (majorVersion != 4) {
                                        Log.w("Id3Decoder", "Skipped ID3 tag with unsupported majorVersion=" + majorVersion);
                                        sizeInfo = null;
                                        break header;
                                    }
                                    if ((flags & 0x40) != 0) {
                                        // The version 4 extended size is sync-safe and includes
                                        // its own 4 bytes, which were already read. Only size
                                        // minus 4 is skipped, and the whole size is subtracted.
                                        int extendedHeaderSize = tagInput.readUnsignedByte() << 21 | tagInput.readUnsignedByte() << 14 | tagInput.readUnsignedByte() << 7 | tagInput.readUnsignedByte();
                                        tagInput.setPosition(tagInput.position + (extendedHeaderSize - 4));
                                        framesSize -= extendedHeaderSize;
                                    }
                                    if ((flags & 0x10) != 0) {
                                        // Takes off the 10-byte footer that flag 0x10 marks, so
                                        // frame parsing stops before it.
                                        framesSize -= 10;
                                    }
                                }
                                // The tag-wide unsynchronization flag applies only below version
                                // 4.
                                boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                                sizeInfo = new TagHeader(majorVersion, framesSize, unsynchronized);
                            } else {
                                Log.w("Id3Decoder", "Unexpected first three bytes of ID3 tag header: 0x".concat(String.format("%06X", Integer.valueOf(marker))));
                                sizeInfo = null;
                            }
                        }
                    }
                    if (sizeInfo != null) {
                        int majorVersion = sizeInfo.majorVersion;
                        int framesStart = tagInput.position;
                        int frameHeaderSize;
                        // Version 2 frame headers are 6 bytes; versions 3 and 4 use 10.
                        if (majorVersion == 2) {
                            frameHeaderSize = 6;
                        } else {
                            frameHeaderSize = 10;
                        }
                        int framesSize = sizeInfo.framesSize;
                        if (sizeInfo.isUnsynchronized) {
                            // Removing unsynchronization can shrink the frame data, so the
                            // returned size replaces the declared one.
                            framesSize = Id3Frames.removeUnsynchronization(framesSize, tagInput);
                        }
                        // Caps reads at the end of the frame region, so padding and footer bytes
                        // are never parsed as frames.
                        tagInput.setLimit(framesStart + framesSize);
                        // Validation first uses false. If that fails, only version 4 retries with
                        // true, and frames are then decoded with unsignedFrameSizes true. On
                        // first-pass success it becomes false. A failed tag leaves entryList null,
                        // so the next tag may still be decoded.
                        if (!Id3Frames.validateFrames(tagInput, majorVersion, frameHeaderSize, false)) {
                            if (majorVersion != 4 || !Id3Frames.validateFrames(tagInput, 4, frameHeaderSize, true)) {
                                Log.w("Id3Decoder", "Failed to validate ID3 tag with majorVersion=" + majorVersion);
                                entryList = null;
                                break decode;
                            }
                        } else {
                            unsignedFrameSizes = false;
                        }
                        // Stops once fewer bytes remain than one frame header. Frames that decode
                        // to null are left out of the list.
                        while (tagInput.limit - tagInput.position >= frameHeaderSize) {
                            NamedItem frame = Id3Frames.decodeFrame(majorVersion, tagInput, unsignedFrameSizes, frameHeaderSize, cp);
                            if (frame != null) {
                                frames.add(frame);
                            }
                        }
                        entryList = new EntryList(frames);
                    } else {
                        entryList = null;
                    }
                } else {
                    ((BufferedExtractorInput) streamReader).advancePeekPosition(tagSize, false);
                }
            }
            // Counts every tag's full size, whether it was decoded, rejected or skipped.
            peekedBytes += totalSize;
        }
        BufferedExtractorInput reader = (BufferedExtractorInput) streamReader;
        // Resets the peek to its start and moves forward by the total, so the next peek begins
        // after the last tag.
        reader.peekBufferPosition = 0;
        reader.advancePeekPosition(peekedBytes, false);
        return entryList;
    }
}
