/*
 * Holds many small stream helpers in one class: each instance stores an int selector, and the
 * methods that switch on it pick their behaviour from that number. The public constants cover
 * selectors 0 to 25, and any selector a method does not list falls to that method's default
 * branch. decode and encode convert between a short timeout string and nanoseconds. deserialize
 * and serialize read a business metric from an envelope message and write that envelope back. The
 * remaining methods map, filter, combine and compare values passing through observable streams,
 * and no instance has mutable state.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import app.dispatch.UnexpectedBranchException;
import java.util.concurrent.ConcurrentHashMap;
import support.EnumOrdinals;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * getValue, test, both apply methods and transform switch on the selector, while decode, encode,
 * deserialize, serialize and areEquivalent ignore it and act the same for every instance.
 */
public final class SharedFunctions implements Transformer, Codec, Predicate, BinaryOperation, EquivalenceTest, Producer, ValueCodec, Combiner {
    /**
     * One selector can mean different things in different methods: selector 11 is the
     * non-empty-list check in test but falls to the VideoRecording default in transform, because
     * transform has no case 11.
     */
    public static final SharedFunctions REQUESTS_TO_LIST = new SharedFunctions(0);
    public static final SharedFunctions LENS_CORE_TO_CACHE = new SharedFunctions(1);
    public static final SharedFunctions ITERABLE_TO_LIST = new SharedFunctions(2);
    public static final SharedFunctions MAP_TO_ROOT = new SharedFunctions(3);
    public static final SharedFunctions WRAP_ACTION = new SharedFunctions(4);
    public static final SharedFunctions DISPLAY_ROTATION_TO_INDEX = new SharedFunctions(5);
    public static final SharedFunctions ACTION_TO_CLASS = new SharedFunctions(6);
    public static final SharedFunctions LENS_FRAMING_TO_PARAMS = new SharedFunctions(7);
    public static final SharedFunctions MAP_TO_CONSTANT = new SharedFunctions(8);
    public static final SharedFunctions MAP_TO_CONTENT = new SharedFunctions(9);
    public static final SharedFunctions LENS_CORE_TO_CONFIG = new SharedFunctions(10);
    public static final SharedFunctions FIRST_ELEMENT = new SharedFunctions(11);
    public static final SharedFunctions MAP_TO_EMPTY = new SharedFunctions(12);
    public static final SharedFunctions DESTRUCTURE_PAIR = new SharedFunctions(13);
    public static final SharedFunctions MAP_VALUES = new SharedFunctions(14);
    public static final SharedFunctions IS_MESSAGE_EVENT = new SharedFunctions(15);
    public static final SharedFunctions NON_EMPTY_LIST = new SharedFunctions(16);
    public static final SharedFunctions IS_BOOLEAN = new SharedFunctions(17);
    public static final SharedFunctions IS_INSTANCE_DEFAULT = new SharedFunctions(18);
    public static final SharedFunctions IS_NON_NEGATIVE_LONG = new SharedFunctions(19);
    public static final SharedFunctions UNUSED_CONTAINER = new SharedFunctions(20);
    public static final SharedFunctions IS_NOT_SKIPPED = new SharedFunctions(21);
    public static final SharedFunctions WSS_PREFIX_CHECK = new SharedFunctions(22);
    public static final SharedFunctions KEYED_MAP_PUT = new SharedFunctions(23);
    public static final SharedFunctions TIMEOUT_FORMAT = new SharedFunctions(24);
    public static final SharedFunctions TIMEOUT_PARSE = new SharedFunctions(25);
    /** For a switch over a stream of streams: each item is the stream to follow next. */
    public static final Function3 LATEST = value -> Observable3.wrap((EventCallback) value);
    // Selects which behaviour each interface method performs for this instance.
    public final int multiplier;

    public SharedFunctions(int i) {
        this.multiplier = i;
    }

    @Override
    public Object getValue() {
        // Only selector 26 yields a ConcurrentHashMap, and none of the constants above uses 26, so
        // each of them gets a new sorted TreeMap on every call.
        switch (this.multiplier) {
            case 26:
                return new ConcurrentHashMap();
            default:
                return new TreeMap();
        }
    }

    @Override
    public boolean test(Object obj) {
        // The argument is cast to the type each case expects, so a value of the wrong type throws
        // ClassCastException rather than returning false.
        switch (this.multiplier) {
            case 11:
                // Selector 11 gives true for any non-empty list and false for an empty one.
                List list = (List) obj;
                Preconditions.checkParameterNotNull(list, "it");
                return !list.isEmpty();
            case 12:
                // Selector 12 just unboxes the Boolean, so a null argument throws
                // NullPointerException during unboxing.
                return ((Boolean) obj).booleanValue();
            case 14:
                // Selector 14 passes only those lifecycle states that are also TimeRangeProvider
                // instances.
                CameraLifecycleState lifecycle = (CameraLifecycleState) obj;
                Preconditions.checkParameterNotNull(lifecycle, "it");
                return lifecycle instanceof TimeRangeProvider;
            case 19:
                // Selector 19 accepts any Number and truncates it to long first, so 0 passes, -1
                // fails, and -0.5 becomes 0 and passes.
                return ((Number) obj).longValue() >= 0;
            case 23:
                UpdateKeyboardState2 updateKeyboardState2 = (UpdateKeyboardState2) obj;
                Preconditions.checkParameterNotNull(updateKeyboardState2, "it");
                // Selector 23 passes only while the keyboard is reported closed.
                return !updateKeyboardState2.keyboardOpen;
            default:
                // The default case covers every other selector, 22 among them, and checks the
                // request uri against the "wss:" prefix through StringUtil.startsWith.
                BridgeRequest bridgeRequest = (BridgeRequest) obj;
                Preconditions.checkParameterNotNull(bridgeRequest, "it");
                return StringUtil.startsWith(bridgeRequest.uri, "wss:", false);
        }
    }

    @Override
    public Object decode(String str) {
        int i;
        // All characters but the last are the number and the last is the unit, so "250m" means 250
        // milliseconds and returns 250000000 nanoseconds. Units are case sensitive: H is hours, M
        // minutes, S seconds, m milliseconds, u microseconds and n nanoseconds.
        if (str.length() > 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            // The limit of nine characters allows up to eight digits plus the unit, which is the
            // most that encode ever produces.
            if (str.length() <= 9) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                // A unit with no digits, such as "S", leaves an empty number, and Long.parseLong
                // then throws NumberFormatException, which is a subclass of
                // IllegalArgumentException.
                long parseLong = Long.parseLong(str.substring(0, str.length() - 1));
                char charAt = str.charAt(str.length() - 1);
                if (charAt == 'H') {
                    // TimeUnit.toNanos saturates instead of overflowing, so "99999999H" comes back
                    // as Long.MAX_VALUE nanoseconds.
                    return TimeUnit.HOURS.toNanos(parseLong);
                }
                if (charAt == 'M') {
                    return TimeUnit.MINUTES.toNanos(parseLong);
                }
                if (charAt == 'S') {
                    return TimeUnit.SECONDS.toNanos(parseLong);
                }
                if (charAt != 'n') {
                    if (charAt != 'u') {
                        if (charAt != 'm') {
                            // Any other unit letter ends up here, so "5s" fails because seconds
                            // need an uppercase S.
                            throw new IllegalArgumentException("Invalid timeout unit: " + charAt);
                        }
                        return TimeUnit.MILLISECONDS.toNanos(parseLong);
                    }
                    return TimeUnit.MICROSECONDS.toNanos(parseLong);
                }
                // Nanoseconds need no conversion, so "42n" returns 42.
                return Long.valueOf(parseLong);
            }
            throw new IllegalArgumentException("bad timeout format");
        }
        throw new IllegalArgumentException("empty timeout");
    }

    @Override
    public Object deserialize(byte[] bArr) {
        // The has* checks run in a fixed order and the first kind found decides the metric type,
        // so reordering them changes which kind wins when more than one is set. Each metric's
        // timestamp is the seconds part of its event's base timestamp.
        try {
            // Empty input is rejected before parsing, so it fails with this message instead of
            // reaching MetricEnvelope.parseFrom.
            if (bArr.length == 0) {
                throw new IOException("Cannot parse BusinessMetric from an empty bytes array");
            }
            MetricEnvelope envelope = MetricEnvelope.parseFrom(bArr);
            BusinessEvent event = envelope.getEvent();
            BusinessMetric metric;
            if (event.hasTypedEvent()) {
                TypedEvent typedEvent = event.getTypedEvent();
                String type = typedEvent.getType();
                String detail = typedEvent.getDetail();
                String message = typedEvent.getMessage();
                long seconds = typedEvent.getCameraKitEventBase().getTimestamp().getSeconds();
                // Only some string fields go through checkExpressionNotNull: here only type does,
                // while detail and message are passed on as read.
                Preconditions.checkExpressionNotNull(type, "type");
                // The constructor takes message before detail, which is the reverse of the order
                // they are read above.
                metric = new TypedMetric(seconds, type, message, detail);
            } else if (event.hasLensUsageEvent()) {
                LensUsageEvent usageEvent = event.getLensUsageEvent();
                String lensId = usageEvent.getLensId();
                String upcomingLensId = usageEvent.getUpcomingLensId();
                long seconds = usageEvent.getCameraKitEventBase().getTimestamp().getSeconds();
                // Constructors differ in where the seconds go: first here and for TypedMetric,
                // last for the download, view and operation metrics.
                metric = new LensUsage(seconds, lensId, upcomingLensId);
            } else if (event.hasLensDownloadInfo()) {
                LensDownloadInfo downloadInfo = event.getLensDownloadInfo();
                String lensId = downloadInfo.getLensId();
                Preconditions.checkExpressionNotNull(lensId, "lensId");
                double downloadTimeSec = downloadInfo.getDownloadTimeSec();
                long sizeByte = downloadInfo.getSizeByte();
                boolean automaticDownload = downloadInfo.getAutomaticDownload();
                long seconds = downloadInfo.getCameraKitEventBase().getTimestamp().getSeconds();
                // The arguments are lensId, download time in seconds, size in bytes, the automatic
                // flag and then the timestamp seconds.
                metric = new LensContentDownload(lensId, downloadTimeSec, sizeByte, automaticDownload, seconds);
            } else if (event.hasLensEvent()) {
                LensEvent lensEvent = event.getLensEvent();
                String lensId = lensEvent.getLensId();
                Preconditions.checkExpressionNotNull(lensId, "lensId");
                long seconds = lensEvent.getCameraKitEventBase().getTimestamp().getSeconds();
                metric = new LensEventMetric(lensId, seconds);
            } else if (event.hasAssetDownloadEvent()) {
                AssetDownloadEvent assetDownload = event.getAssetDownloadEvent();
                String assetId = assetDownload.getAssetId();
                Preconditions.checkExpressionNotNull(assetId, "assetId");
                double downloadTimeSec = assetDownload.getDownloadTimeSec();
                long sizeByte = assetDownload.getSizeByte();
                boolean automaticDownload = assetDownload.getAutomaticDownload();
                long seconds = assetDownload.getCameraKitEventBase().getTimestamp().getSeconds();
                metric = new AssetDownload(assetId, downloadTimeSec, sizeByte, automaticDownload, seconds);
            } else if (event.hasAssetValidationFailureEvent()) {
                AssetValidationFailureEvent validationFailure = event.getAssetValidationFailureEvent();
                String assetId = validationFailure.getAssetId();
                Preconditions.checkExpressionNotNull(assetId, "assetId");
                long seconds = validationFailure.getCameraKitEventBase().getTimestamp().getSeconds();
                metric = new LensAssetValidationFailure(assetId, seconds);
            } else if (event.hasLensOperationEvent()) {
                LensOperationEvent operation = event.getLensOperationEvent();
                String lensId = operation.getLensId();
                Preconditions.checkExpressionNotNull(lensId, "lensId");
                String operationName = operation.getOperationName();
                double averageMs = operation.getAverageMs();
                double medianMs = operation.getMedianMs();
                double maxMs = operation.getMaxMs();
                double minMs = operation.getMinMs();
                double p90Ms = operation.getP90Ms();
                double p99Ms = operation.getP99Ms();
                boolean firstRun = operation.isFirstRun();
                boolean cached = operation.isCached();
                long seconds = operation.getCameraKitEventBase().getTimestamp().getSeconds();
                // Eleven arguments are passed by position, all six timings are doubles, so a
                // reordering mistake here would not show up as a compile error.
                metric = new LensOperation(lensId, operationName, averageMs, medianMs, maxMs, minMs, p90Ms, p99Ms, firstRun, cached, seconds);
            } else if (event.hasLensViewEvent()) {
                LensViewEvent viewEvent = event.getLensViewEvent();
                String lensId = viewEvent.getLensId();
                Preconditions.checkExpressionNotNull(lensId, "lensId");
                String lensGroupId = viewEvent.getLensGroupId();
                double viewTimeSec = viewEvent.getViewTimeSec();
                long seconds = viewEvent.getCameraKitEventBase().getTimestamp().getSeconds();
                metric = new LensView(lensId, lensGroupId, viewTimeSec, seconds);
            } else {
                // The first eight kinds are tried above and the rest in this nested chain;
                // promptResult is declared here but is used only by the legal-prompt branch.
                boolean hasCameraRecording = event.hasCameraRecordingEvent();
                int promptResult = 3;
                if (hasCameraRecording) {
                    CameraRecordingEvent recording = event.getCameraRecordingEvent();
                    int camera = recording.getCamera();
                    int cameraValue;
                    // The raw camera number goes through EnumOrdinals.ordinalOf and a lookup
                    // table; mapped values 1 and 2 are kept and any other value becomes 3.
                    switch (MetricEnumMappings.cameraMapping[EnumOrdinals.ordinalOf(camera)]) {
                        case 1:
                            cameraValue = 1;
                            break;
                        case 2:
                            cameraValue = 2;
                            break;
                        default:
                            cameraValue = 3;
                            break;
                    }
                    int recordingType = recording.getMediaType();
                    int recordingTypeValue;
                    // The media type follows the same scheme: mapped 1 and 2 are kept and anything
                    // else becomes 3.
                    switch (MetricEnumMappings.recordingTypeMapping[EnumOrdinals.ordinalOf(recordingType)]) {
                        case 1:
                            recordingTypeValue = 1;
                            break;
                        case 2:
                            recordingTypeValue = 2;
                            break;
                        default:
                            recordingTypeValue = 3;
                            break;
                    }
                    double durationSec = recording.getRecordingTimeSec();
                    String lensId = recording.getLensId();
                    long seconds = recording.getCameraKitEventBase().getTimestamp().getSeconds();
                    metric = new CameraRecording(cameraValue, durationSec, recordingTypeValue, lensId, seconds);
                } else if (event.hasLensStats()) {
                    LensStats stats = event.getLensStats();
                    String lensId = stats.getLensId();
                    boolean recording = stats.getWithRecordingOccuring();
                    double frameTimeMs = stats.getLensFrameTimeMs();
                    double frameTimeStdDevMs = stats.getLensStdFrameTimeMs();
                    double frameTimeWarmMs = stats.getLensFrameTimeWarmMs();
                    double frameTimeWarmStdDevMs = stats.getLensStdFrameTimeWarmMs();
                    double trackingTimeMs = stats.getLensTrackingTimeMs();
                    double engineTimeMs = stats.getLensEngineTimeMs();
                    double scriptTimeMs = stats.getLensScriptTimeMs();
                    double badFrames = stats.getLensBadFrames();
                    double firstFrameMs = stats.getLensFirstFrameMs();
                    double startFrameRatio = stats.getLensStartFrameRatio();
                    double loadTimeMs = stats.getLensLoadTimeMs();
                    double loadTimeAndFiveFramesMs = stats.getLensLoadTimeAndFiveFramesMs();
                    double loadTimeAndTwentyFramesMs = stats.getLensLoadTimeAndTwentyFramesMs();
                    double unloadTimeMs = stats.getLensUnloadTimeMs();
                    double gpuTimeMs = stats.getLensGpuTimeMs();
                    double gpuTimeWarmMs = stats.getLensGpuTimeWarmMs();
                    double fps = stats.getLensFps();
                    double fpsWarm = stats.getLensFpsWarm();
                    long seconds = stats.getCameraKitEventBase().getTimestamp().getSeconds();
                    Preconditions.checkExpressionNotNull(lensId, "lensId");
                    metric = new LensProfile(lensId, recording, frameTimeMs, frameTimeStdDevMs, frameTimeWarmMs, frameTimeWarmStdDevMs, trackingTimeMs, engineTimeMs, scriptTimeMs, badFrames, firstFrameMs, startFrameRatio, loadTimeMs, loadTimeAndFiveFramesMs, loadTimeAndTwentyFramesMs, unloadTimeMs, gpuTimeMs, gpuTimeWarmMs, fps, fpsWarm, seconds);
                } else if (event.hasSessionEvent()) {
                    SessionEvent session = event.getSessionEvent();
                    int sessionState = session.getDailySessionCount();
                    long j;
                    // Mapped values 1 and 2 both give 0, and 3 through 12 give the mapped value
                    // minus two, so 7 becomes 5; any other mapped value throws
                    // UnexpectedBranchException, which the catch below rethrows.
                    switch (SessionEnumMappings.sessionStateMapping[EnumOrdinals.ordinalOf(sessionState)]) {
                        case 1:
                        case 2:
                            j = 0;
                            break;
                        case 3:
                            j = 1;
                            break;
                        case 4:
                            j = 2;
                            break;
                        case 5:
                            j = 3;
                            break;
                        case 6:
                            j = 4;
                            break;
                        case 7:
                            j = 5;
                            break;
                        case 8:
                            j = 6;
                            break;
                        case 9:
                            j = 7;
                            break;
                        case 10:
                            j = 8;
                            break;
                        case 11:
                            j = 9;
                            break;
                        case 12:
                            j = 10;
                            break;
                        default:
                            throw new UnexpectedBranchException(7);
                    }
                    boolean newSession = session.getIsFirstWithinMonth();
                    // These long values are cast to int, so values above Integer.MAX_VALUE wrap.
                    int day = (int) session.getDay();
                    int month = (int) session.getMonth();
                    int year = (int) session.getYear();
                    long seconds = session.getCameraKitEventBase().getTimestamp().getSeconds();
                    // The value j derived from the switch goes in the fourth slot, with the
                    // timestamp seconds and the first-within-month flag after it.
                    metric = new Session(day, month, year, j, seconds, newSession);
                } else if (event.hasLegalPromptInfo()) {
                    LegalPromptInfo legalPrompt = event.getLegalPromptInfo();
                    String legalPromptId = legalPrompt.getLegalPromptId();
                    Preconditions.checkExpressionNotNull(legalPromptId, "legalPromptId");
                    int result = legalPrompt.getResult();
                    // promptResult starts at 3: mapped 1 sets it to 2, mapped 2 leaves it at 3,
                    // and any other value sets it to 1.
                    switch (MetricEnumMappings.legalPromptResultMapping[EnumOrdinals.ordinalOf(result)]) {
                        case 1:
                            promptResult = 2;
                            break;
                        case 2:
                            break;
                        default:
                            promptResult = 1;
                            break;
                    }
                    long seconds = legalPrompt.getCameraKitEventBase().getTimestamp().getSeconds();
                    metric = new LegalPromptEvent(legalPromptId, promptResult, seconds);
                } else if (event.hasLensEvent2()) {
                    LensEvent2 lensEvent2 = event.getLensEvent2();
                    String name = lensEvent2.getName();
                    Preconditions.checkExpressionNotNull(name, "name");
                    String value = lensEvent2.getLensId();
                    long seconds = lensEvent2.getCameraKitEventBase().getTimestamp().getSeconds();
                    // The value passed on is the event's lens id, next to its name.
                    metric = new AdjustmentApplied(seconds, name, value);
                } else if (event.hasPropertyEvent()) {
                    PropertyEvent propertyEvent = event.getPropertyEvent();
                    String name = propertyEvent.getName();
                    Preconditions.checkExpressionNotNull(name, "name");
                    String value = propertyEvent.getValue();
                    String propertyKey = propertyEvent.getPropertyKey();
                    Preconditions.checkExpressionNotNull(propertyKey, "propertyKey");
                    String propertyValue = propertyEvent.getPropertyValue();
                    // All three property strings are null-checked here, but value is not.
                    Preconditions.checkExpressionNotNull(propertyValue, "propertyValue");
                    long seconds = propertyEvent.getCameraKitEventBase().getTimestamp().getSeconds();
                    metric = new PropertyMetric(name, value, propertyKey, propertyValue, seconds);
                } else if (event.hasNamedEvent()) {
                    NamedEvent namedEvent = event.getNamedEvent();
                    String name = namedEvent.getName();
                    Preconditions.checkExpressionNotNull(name, "name");
                    String value = namedEvent.getValue();
                    long seconds = namedEvent.getCameraKitEventBase().getTimestamp().getSeconds();
                    metric = new NamedMetric(seconds, name, value);
                } else if (event.hasLensInteractionEvent()) {
                    LensInteractionEvent interaction = event.getLensInteractionEvent();
                    String lensId = interaction.getLensId();
                    Preconditions.checkExpressionNotNull(lensId, "lensId");
                    String interactionName = interaction.getInteractionName();
                    Preconditions.checkExpressionNotNull(interactionName, "interactionName");
                    String interactionValue = interaction.getInteractionValue();
                    Preconditions.checkExpressionNotNull(interactionValue, "interactionValue");
                    // Both counts are longs narrowed to int, with the same wraparound as the
                    // session date fields above.
                    int sessionTotalCount = (int) interaction.getSessionTotalCount();
                    int actionSequenceCount = (int) interaction.getActionSequenceCount();
                    int cameraType = interaction.getCameraType();
                    long seconds = interaction.getCameraKitEventBase().getTimestamp().getSeconds();
                    metric = new LensAnalytics(lensId, interactionName, interactionValue, sessionTotalCount, actionSequenceCount, cameraType, seconds);
                } else {
                    // No known kind was set; the null then leads to the IOException below.
                    metric = null;
                }
            }
            if (metric == null) {
                // The message includes the envelope's string form to show what could not be
                // matched.
                throw new IOException("Could not decode expected BusinessMetric from: " + envelope);
            }
            // The parsed envelope is kept next to the metric, so serialize can write the message
            // back without rebuilding it from the metric.
            return new DecodedBusinessMetric(metric, envelope);
        } catch (Throwable th) {
            // Every failure, including the checked IOExceptions above and parse errors, leaves
            // through rethrowUnchecked unwrapped; this throw is never actually reached, but it
            // lets the compiler see that the branch ends.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Selector 15 files each action in the map under its runtime class, so a later action of
        // the same class replaces the earlier one; it changes and returns the same map instance,
        // not a copy. Every other selector builds a new Pair2 with the arguments in their given
        // order.
        switch (this.multiplier) {
            case 15:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) obj;
                KeyedAction action = (KeyedAction) obj2;
                Preconditions.checkParameterNotNull(concurrentHashMap, "map");
                Preconditions.checkParameterNotNull(action, "action");
                concurrentHashMap.put(action.getClass(), action);
                return concurrentHashMap;
            default:
                return new Pair2(obj, obj2);
        }
    }

    @Override
    public void serialize(Object obj, OutputStream outputStream) {
        // Only the stored envelope is written, so a value from deserialize goes back out as the
        // message it was read from; no flush or close call is made here.
        DecodedBusinessMetric decoded = (DecodedBusinessMetric) obj;
        Preconditions.checkParameterNotNull(decoded, "value");
        Preconditions.checkParameterNotNull(outputStream, "outputStream");
        decoded.envelope.writeTo(outputStream);
    }

    /** As a one-argument function (e.g. HandlerWrapper's combiner) it does what transform does. */
    @Override
    public Object apply(Object obj) {
        return transform(obj);
    }

    @Override
    public Object transform(Object obj) {
        // Selectors not listed here, namely 8, 11, 12, 14, 15, 19, 20, 22, 23, 24 and 25, all fall
        // to the VideoRecording check in the default branch.
        switch (this.multiplier) {
            case 0:
                // Selector 0 expects set elements that are Pair2 values whose second item is a
                // UriWrapper; the uris keep the set's iteration order, and the list is made
                // immutable before it is returned.
                Set set = (Set) obj;
                Preconditions.checkParameterNotNull(set, "resolvedRequests");
                ArrayList arrayList = new ArrayList<>(set.size());
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    arrayList.add(((UriWrapper) ((Pair2) it.next()).second).getUri());
                }
                return CollectionUtils.toImmutableList(arrayList);
            case 1:
                LensComponents lensComponents = (LensComponents) obj;
                Preconditions.checkParameterNotNull(lensComponents, "lensCore");
                // Selectors 1 and 13 read the same event-log stream: this one passes it to an
                // ObservableDispatchOperator together with EVENT_MAPPER, while 13 returns it as it
                // is.
                return new ObservableDispatchOperator(lensComponents.getEventLog().events(), CameraKitFunctions.EVENT_MAPPER, 6);
            case 2:
                Iterable iterable = (Iterable) obj;
                Preconditions.checkParameterNotNull(iterable, "p0");
                return EnumValue.fromIterable(iterable);
            case 3:
                // Selector 3 uses the Unit only for the null check and always answers with
                // EmptyRequest.INSTANCE.
                Preconditions.checkParameterNotNull((Unit) obj, "it");
                return Observable3.just(EmptyRequest.INSTANCE);
            case 4:
                CropRect cropRect = (CropRect) obj;
                Preconditions.checkParameterNotNull(cropRect, "it");
                // Selector 4 wraps the crop rectangle in a KeyedAction, whose class is the key
                // returned by selector 6 and used by the selector-15 apply.
                return new KeyedAction(cropRect);
            case 5:
                // Selector 5 turns degrees into a quarter-turn index: 0 gives 0, 90 gives 1, 180
                // gives 2 and 270 gives 3. Any other value, even 360 or -90, throws, and fractions
                // are truncated first, so 90.5 gives 1.
                int intValue = ((Number) obj).intValue();
                int rotationIndex;
                if (intValue != 0) {
                    if (intValue == 90) {
                        rotationIndex = 1;
                    } else if (intValue == 180) {
                        rotationIndex = 2;
                    } else if (intValue == 270) {
                        rotationIndex = 3;
                    } else {
                        throw new IllegalArgumentException(ByteArrayUtils.formatMessage(intValue, "Unexpected display rotation: "));
                    }
                } else {
                    rotationIndex = 0;
                }
                return rotationIndex;
            case 6:
                KeyedAction keyedAction = (KeyedAction) obj;
                Preconditions.checkParameterNotNull(keyedAction, "it");
                return keyedAction.getClass();
            case 7:
                BaseCallbacks baseCallbacks = (BaseCallbacks) obj;
                Preconditions.checkParameterNotNull(baseCallbacks, "it");
                ProviderBase command;
                // Selector 7 turns a request into a command: KeyboardRequest, NoOpRegistry and
                // SelectionRequest are handled, and any other type throws
                // UnexpectedBranchException.
                if (baseCallbacks instanceof KeyboardRequest) {
                    KeyboardRequest keyboardRequest = (KeyboardRequest) baseCallbacks;
                    String text = keyboardRequest.text;
                    int selectionStart = keyboardRequest.start;
                    int selectionEnd = keyboardRequest.end;
                    int keyboardType = keyboardRequest.keyboardType;
                    // The keyboard type goes through a lookup table: mapped values 1 to 3 set
                    // keyboardKind to the same number, 4 keeps the preset 4, and kindValue is 4 on
                    // every path that does not throw.
                    int mappedKeyboardType = KeyboardEnumMappings.keyboardTypeMapping[EnumOrdinals.ordinalOf(keyboardType)];
                    int keyboardKind = 4;
                    int returnKeyKind = 3;
                    int kindValue;
                    switch (mappedKeyboardType) {
                        case 1:
                            kindValue = 4;
                            keyboardKind = 1;
                            break;
                        case 2:
                            kindValue = 4;
                            keyboardKind = 2;
                            break;
                        case 3:
                            kindValue = 4;
                            keyboardKind = 3;
                            break;
                        case 4:
                            kindValue = 4;
                            break;
                        default:
                            throw new UnexpectedBranchException(7);
                    }
                    int returnKeyType = keyboardRequest.returnKeyType;
                    // With the presets, mapped return-key values 1 to 6 all come out unchanged: 3
                    // keeps the preset 3, 4 reuses kindValue, which is 4, and 5 and 6 set
                    // kindValue first.
                    switch (KeyboardEnumMappings.returnKeyTypeMapping[EnumOrdinals.ordinalOf(returnKeyType)]) {
                        case 1:
                            returnKeyKind = 1;
                            break;
                        case 2:
                            returnKeyKind = 2;
                            break;
                        case 3:
                            break;
                        case 4:
                            returnKeyKind = kindValue;
                            break;
                        case 5:
                            kindValue = 5;
                            returnKeyKind = kindValue;
                            break;
                        case 6:
                            kindValue = 6;
                            returnKeyKind = kindValue;
                            break;
                        default:
                            throw new UnexpectedBranchException(7);
                    }
                    // The enablePreview flag is what reaches KeyboardConfig's last parameter.
                    boolean multiline = keyboardRequest.enablePreview;
                    command = new KeyboardConfig(text, selectionStart, selectionEnd, keyboardKind, returnKeyKind, multiline);
                } else if (baseCallbacks instanceof NoOpRegistry) {
                    command = NoOpCommand.INSTANCE;
                } else {
                    if (!(baseCallbacks instanceof SelectionRequest)) {
                        throw new UnexpectedBranchException(7);
                    }
                    SelectionRequest selectionRequest = (SelectionRequest) baseCallbacks;
                    int start = selectionRequest.start;
                    int end = selectionRequest.end;
                    command = new TextSelection(start, end);
                }
                return command;
            case 9:
                Preconditions.checkParameterNotNull((CallableSupplier) obj, "it");
                // Selector 9 uses the supplier only for the null check and always returns
                // NoWorkerScheduler.DEFAULT.
                return NoWorkerScheduler.DEFAULT;
            case 10:
                Observable3 observable = (CachedObservable) obj;
                Preconditions.checkParameterNotNull(observable, "it");
                // Selector 10 declares the value as Observable3 but casts it to CachedObservable,
                // so any other observable type throws ClassCastException.
                return observable.hide();
            case 13:
                LensComponents lensComponents2 = (LensComponents) obj;
                Preconditions.checkParameterNotNull(lensComponents2, "it");
                return lensComponents2.getEventLog().events();
            case 16:
                List list = (List) obj;
                Preconditions.checkParameterNotNull(list, "it");
                // Selector 16 returns the first element; an empty list makes List.get(0) throw
                // IndexOutOfBoundsException, and the selector-11 test is the check here that
                // rejects empty lists.
                return (StateSnapshot) list.get(0);
            case 17:
                Preconditions.checkParameterNotNull((ResetRequest) obj, "it");
                // Selector 17 uses the reset request only for the null check and returns the
                // shared NoOpCommand.
                return NoOpCommand.INSTANCE;
            case 18:
                Pair2 pair2 = (Pair2) obj;
                // Selector 18 reads a stream and an optional from the pair; orElse(configState)
                // makes the stream itself the result when the optional has nothing to map,
                // otherwise the optional is mapped through a MappingFunction built on that same
                // stream.
                Preconditions.checkParameterNotNull(pair2, "<name for destructuring parameter 0>");
                ObservableStream configState = (ObservableStream) pair2.first;
                OptionalValue optionalValue = (OptionalValue) pair2.second;
                MappingFunction mappingFunction = new MappingFunction(configState, 0);
                return (ObservableStream) optionalValue.map(new FunctionAdapter(mappingFunction, 26)).orElse(configState);
            case 21:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) obj;
                Preconditions.checkParameterNotNull(concurrentHashMap, "it");
                // Selector 21 returns the map's values view, which stays tied to the map rather
                // than being a snapshot.
                return concurrentHashMap.values();
            default:
                // The default gives true only for VideoRecording events and false for every other
                // TimeRangeProvider.
                TimeRangeProvider timeRangeProvider = (TimeRangeProvider) obj;
                Preconditions.checkParameterNotNull(timeRangeProvider, "event");
                return Boolean.valueOf(timeRangeProvider instanceof VideoRecording);
        }
    }

    @Override
    public boolean areEquivalent(Object obj, Object obj2) {
        StateSnapshot prev = (StateSnapshot) obj;
        StateSnapshot curr = (StateSnapshot) obj2;
        Preconditions.checkParameterNotNull(prev, "prev");
        Preconditions.checkParameterNotNull(curr, "curr");
        // Snapshots match only when their keys are equal under Preconditions.areEqual and their
        // item collections are equal, so the same key with items [a] and [a, b] does not match.
        if (!Preconditions.areEqual(prev.key, curr.key) || !prev.getItems().equals(curr.getItems())) {
            return false;
        }
        return true;
    }

    @Override
    public String encode(Object obj) {
        // Chooses the finest unit that keeps the number at eight digits or fewer, which keeps the
        // text within decode's nine-character limit. The conversions truncate, so 123456789 ns
        // becomes 123456 µs and "123456u", which decodes back to 123456000.
        Long l = (Long) obj;
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        // Zero gives "0n", and any negative value is rejected.
        if (l >= 0) {
            if (l < 100000000) {
                return l + "n";
            }
            if (l < 100000000000L) {
                return timeUnit.toMicros(l) + "u";
            }
            if (l < 100000000000000L) {
                return timeUnit.toMillis(l) + "m";
            }
            if (l < 100000000000000000L) {
                return timeUnit.toSeconds(l) + "S";
            }
            // At 6e18 ns the minute count would reach 100000000, which is nine digits, so hours
            // take over from there; Long.MAX_VALUE gives "2562047H".
            if (l < 6000000000000000000L) {
                return timeUnit.toMinutes(l) + "M";
            }
            return timeUnit.toHours(l) + "H";
        }
        throw new IllegalArgumentException("Timeout too small");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail; the RuntimeException return
        // type lets callers write throw rethrowUnchecked(th), even though the method never returns
        // normally.
        throw (T) thrown;
    }
}
