/*
 * Packs many small behaviors into one class, chosen by an int mode fixed at construction. Each
 * public static instance carries one mode, and every dispatching method (one- and two-argument
 * apply, test, deserialize and serialize) switches on it, sending modes without their own case to
 * that method's default branch. The heavier branches merge download-request lists, merge cached
 * config responses by etag, and convert three metric kinds to and from bytes, with toProto
 * building the protobuf form that the default serializer writes. The audio playback service
 * methods do nothing and return false or zero.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import com.dalmenix.sdk.DeviceClass;
import com.dalmenix.sdk.audio.AudioTrackStateCallback;
import com.dalmenix.sdk.audio.ScenariumAudioPlaybackService;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MultiModeCodec implements Function3, Combiner, BinaryOperation, Codec, Predicate, ScenariumAudioPlaybackService {

    /**
     * Each shared instance fixes one mode from 0 to 29. What a mode does depends on which
     * interface method is called, and a mode without a case in that method gets the method's
     * default branch: for example, mode 5 reaches the Unit branch of apply and mode 12 the
     * DetailHolder branch of test.
     */
    public static final MultiModeCodec errorHandler = new MultiModeCodec(0);
    public static final MultiModeCodec diffMerger = new MultiModeCodec(1);
    public static final MultiModeCodec bytesDecoder = new MultiModeCodec(2);
    public static final MultiModeCodec rejectAll = new MultiModeCodec(3);
    public static final MultiModeCodec acceptAll = new MultiModeCodec(4);
    public static final MultiModeCodec alwaysTrueMapper = new MultiModeCodec(5);
    public static final MultiModeCodec actionAppender = new MultiModeCodec(6);
    public static final MultiModeCodec flagPredicate = new MultiModeCodec(7);
    public static final MultiModeCodec actionTypeFilter = new MultiModeCodec(8);
    public static final MultiModeCodec extensionCodec = new MultiModeCodec(9);
    public static final MultiModeCodec linkActionFilter = new MultiModeCodec(10);
    public static final MultiModeCodec metricWriter = new MultiModeCodec(11);
    public static final MultiModeCodec contentFilter = new MultiModeCodec(12);
    public static final MultiModeCodec attachableTransform = new MultiModeCodec(13);
    public static final MultiModeCodec nonEmptySetPredicate = new MultiModeCodec(14);
    public static final MultiModeCodec attachableMapper = new MultiModeCodec(15);
    public static final MultiModeCodec viewFactory = new MultiModeCodec(16);
    public static final MultiModeCodec requestUnwrapper = new MultiModeCodec(17);
    public static final MultiModeCodec flaggedProviderFilter = new MultiModeCodec(18);
    public static final MultiModeCodec deviceClassMapper = new MultiModeCodec(19);
    public static final MultiModeCodec eventToRateMapper = new MultiModeCodec(20);
    public static final MultiModeCodec nonEmptyListPredicate = new MultiModeCodec(21);
    public static final MultiModeCodec sourceWrapper = new MultiModeCodec(22);
    public static final MultiModeCodec lifecycleFilter = new MultiModeCodec(23);
    public static final MultiModeCodec spanMapper = new MultiModeCodec(24);
    public static final MultiModeCodec visibleModelFilter = new MultiModeCodec(25);
    public static final MultiModeCodec errorResponseFilter = new MultiModeCodec(26);
    public static final MultiModeCodec providerFlagFilter = new MultiModeCodec(27);
    public static final MultiModeCodec pendingSetMapper = new MultiModeCodec(28);
    public static final MultiModeCodec defaultPredicate = new MultiModeCodec(29);
    /** Lets through the merged lens-source signals that are true (LensSourceProvider2 kind 0's gate). */
    public static final Predicate sourceFilter = value -> Boolean.TRUE.equals(value);

    /**
     * Read by every switch below; being final, it fixes an instance's behavior for its whole
     * lifetime.
     */
    public final int mode;

    /**
     * Every audio playback method in this class does nothing: setters ignore their arguments,
     * queries return 0 or false, and open returns 0 without opening anything.
     */
    @Override
    public final void shutdownService() {
    }

    @Override
    public final void startService() {
    }

    @Override
    public final boolean setPosition(int index, float position) {
        return false;
    }

    @Override
    public final void setVolume(int trackIndex, float volume) {
    }

    @Override
    public final void setPan(int trackIndex, float pan) {
    }

    @Override
    public final void setMainVolume(float volume, boolean relativeToCurrentVolume) {
    }

    /**
     * Any int is accepted; a mode with no case in a method simply runs that method's default
     * branch.
     */
    public MultiModeCodec(final int mode) {
        this.mode = mode;
    }

    @Override
    public final int open(String path, AudioTrackStateCallback callback) {
        return 0;
    }

    @Override
    public final float getDuration(int trackIndex) {
        return 0f;
    }

    @Override
    public final void close(int trackIndex) {
    }

    @Override
    public final void closeAll() {
    }

    @Override
    public final boolean play(int trackIndex, int priority) {
        return false;
    }

    @Override
    public final boolean pause(int trackIndex) {
        return false;
    }

    @Override
    public final boolean resume(int trackIndex) {
        return false;
    }

    @Override
    public final boolean stop(int trackIndex) {
        return false;
    }

    @Override
    public final float getVolume(int trackIndex) {
        return 0f;
    }

    @Override
    public final float getPan(int trackIndex) {
        return 0f;
    }

    @Override
    public final float getPosition(int trackIndex) {
        return 0f;
    }

    @Override
    public final boolean isPlaying(int trackIndex) {
        return false;
    }

    /**
     * Single-argument transform. The cast inside each null check also rejects a value of the wrong
     * type with ClassCastException before any work is done.
     */
    @Override
    public final Object apply(final Object t1) {
        switch (this.mode) {
            case 0:
                // Mode 0 maps any non-null Throwable to the same DefaultItem.INSTANCE, discarding
                // the error itself.
                Preconditions.checkParameterIsNotNull((Throwable) t1, "it");
                return DefaultItem.INSTANCE;
            case 7:
                // Mode 7 returns TRUE for any non-null AbstractHolderBase.
                Preconditions.checkParameterIsNotNull((AbstractHolderBase) t1, "it");
                return Boolean.TRUE;
            case 14:
                Preconditions.checkParameterIsNotNull((java.util.Set) t1, "it");
                // True exactly when the set has at least one element.
                return !((java.util.Set) t1).isEmpty();
            case 15:
                Preconditions.checkParameterIsNotNull((ScreenStateSource) t1, "attachable");
                return ((ScreenStateSource) t1).getLensStream();
            case 16:
                // Any non-null view is accepted here.
                Preconditions.checkParameterIsNotNull(t1, "view");
                // The view itself is not used; each call builds a new DeferredStream around a
                // fresh ViewSupplier with mode 16.
                return new DeferredStream(new ViewSupplier(16), 2);
            case 17:
                Preconditions.checkParameterIsNotNull((BridgeRequest) t1, "request");
                // Returns the request's body field as it is.
                return ((BridgeRequest) t1).body;
            case 19:
                // Mode 19 turns an index into a DeviceClass; there is no null check, so a null
                // argument fails here with NullPointerException.
                int listSize = ((Number) t1).intValue();
                DeviceClass deviceClass = DeviceClass.LOW_END;
                // Out-of-range indexes fall back to LOW_END. With n enum values, -1 and n both
                // give LOW_END, while 0 to n-1 pick values()[index]; the test length >= index + 1
                // is the same as index < length.
                if (listSize >= 0) {
                    DeviceClass[] enumArray = DeviceClass.values();
                    if (enumArray.length >= listSize + 1) {
                        deviceClass = enumArray[listSize];
                    }
                }
                return deviceClass;

            case 20:
                Preconditions.checkParameterIsNotNull((AsyncMarker) t1, "it");
                AbstractProcessor processor;
                // Mode 20: a LoadingState passes on its own progress processor, marker INSTANCE_A
                // becomes a FloatProcessor at 0.0, and INSTANCE_B becomes one at 1.0.
                if (t1 instanceof LoadingState) {
                    processor = ((LoadingState) t1).progress;
                } else if (((AsyncMarker) t1).equals(DefaultAsyncMarker.INSTANCE_A)) {
                    Float rate = 0.0F;
                    if (AbstractProcessor.FLAG == 0) {
                    }

                    processor = new FloatProcessor(rate);
                } else {
                    // Any other AsyncMarker is treated as an internal error with code 7.
                    if (!((AsyncMarker) t1).equals(DefaultAsyncMarker.INSTANCE_B)) {
                        throw new InternalErrors.ErrorCode(7);
                    }

                    Float rate = 1.0F;
                    if (AbstractProcessor.FLAG == 0) {
                    }

                    processor = new FloatProcessor(rate);
                }

                return processor;

            default:
                // Default covers modes such as 5 and 13: any non-null Unit yields true.
                Preconditions.checkParameterIsNotNull((Unit) t1, "it");
                return true;
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (this.mode) {
            case 1:
                List prevList = (List) first;
                List newList = (List) second;
                Preconditions.checkParameterIsNotNull(prevList, "prev");
                Preconditions.checkParameterIsNotNull(newList, "new");
                // LinkedHashSet drops duplicate payloads and keeps the order of the previous list.
                Set requestedLenses = new LinkedHashSet();
                Iterator iterator = prevList.iterator();
                while (iterator.hasNext()) {
                    ResourceRequest it = (ResourceRequest) iterator.next();

                    ResourcePayload lens;
                    // Only previous requests that were not already NO_DOWNLOAD count as still
                    // requested.
                    if (!it.priority.equals(com.belrorix.camerakit.internal.NoDownloadProgress.NO_DOWNLOAD)) {
                        lens = it.payload;
                    } else {
                        lens = null;
                    }

                    if (lens != null) {
                        requestedLenses.add(lens);
                    }
                }
                ArrayList newIds = new ArrayList(newList.size());
                Iterator newIterator = newList.iterator();
                while (newIterator.hasNext()) {
                    newIds.add(((ResourceRequest) newIterator.next()).payload);
                }
                // Payloads present in the new list are dropped, so what remains was requested
                // before but is absent now. Example: prev [A, B, C(NO_DOWNLOAD)] and new [A] leave
                // {B}.
                requestedLenses.removeAll(CollectionUtils.toSet(newIds));
                ArrayList removedRequests = new ArrayList(requestedLenses.size());
                Iterator lensIterator = requestedLenses.iterator();
                while (lensIterator.hasNext()) {
                    ResourcePayload lens = (ResourcePayload) lensIterator.next();
                    // Each dropped payload is re-emitted as a NO_DOWNLOAD request with false, so
                    // the result still reports it, now at NO_DOWNLOAD.
                    removedRequests.add(new ResourceRequest(lens, NoDownloadProgress.NO_DOWNLOAD, false));
                }

                // The result is the new list unchanged, followed by these entries; for the example
                // above that is [A, B(NO_DOWNLOAD, false)].
                return CollectionUtils.plus(newList, removedRequests);
            case 6:
                Preconditions.checkParameterIsNotNull((ActionList) first, "previousActions");
                Preconditions.checkParameterIsNotNull((BaseConfig) second, "action");
                // Builds a new ActionList from the previous one's actions and the incoming action.
                return new ActionList(((ActionList) first).actions, (BaseConfig) second);
            case 23:
                CameraLifecycleState lifecycle = (CameraLifecycleState) first;
                boolean enabled = (Boolean) second;
                Preconditions.checkParameterIsNotNull(lifecycle, "lifecycle");
                // True only for a VideoRecording lifecycle while the flag is false; a null flag
                // fails earlier, when it is unboxed.
                return lifecycle instanceof VideoRecording && !enabled;
            default:
                // The default merge returns a pair: the response to use and whether it changed.
                // Both etags empty gives (response, false); response etag empty but cached etag
                // set gives (cached, false); response etag set but cached empty gives (response,
                // true); equal etags give (cached, false); different etags merge the config
                // results.
                ItemListMessage response = (ItemListMessage) first;
                ItemListMessage cachedResponse = (ItemListMessage) second;
                Preconditions.checkParameterIsNotNull(response, "response");
                Preconditions.checkParameterIsNotNull(cachedResponse, "cachedResponse");
                String etag = response.etag;
                if (etag == null || etag.length() == 0) {
                    String cachedEtag = cachedResponse.etag;
                    if (cachedEtag == null || cachedEtag.length() == 0) {
                        return new Pair2(response, Boolean.FALSE);
                    }
                }
                etag = response.etag;
                if (etag != null && etag.length() != 0) {
                    String cachedEtag = cachedResponse.etag;
                    if (cachedEtag != null && cachedEtag.length() != 0) {
                        if (Preconditions.areEqual(response.etag, cachedResponse.etag)) {
                            return new Pair2(cachedResponse, Boolean.FALSE);
                        } else {
                            // Capacity is the sum of both arrays, with load factor 1.0, so the map
                            // holds every entry without resizing.
                            int capacity = cachedResponse.configResults.length + response.configResults.length;
                            HashMap mergedConfigs = new HashMap(capacity, 1.0F);
                            ConfigResult[] cachedResults = cachedResponse.configResults;
                            Preconditions.checkExpressionValueIsNotNull(cachedResults, "cachedResponse.configResults");
                            // Cached results go in first, so results from the new response,
                            // applied second, replace them by configId or delete them.
                            for (ConfigResult result : cachedResults) {
                                String configId = result.configId;
                                Preconditions.checkExpressionValueIsNotNull(configId, "result.configId");
                                mergedConfigs.put(configId, result);
                            }

                            ConfigResult[] results = response.configResults;
                            Preconditions.checkExpressionValueIsNotNull(results, "configResults");
                            for (ConfigResult result : results) {
                                // Example: cached [a, b] and response [b2 (same id as b), a marked
                                // deleted, c] leave {b2, c}.
                                if (result.deleted) {
                                    mergedConfigs.remove(result.configId);
                                } else {
                                    String configId = result.configId;
                                    Preconditions.checkExpressionValueIsNotNull(configId, "result.configId");
                                    mergedConfigs.put(configId, result);
                                }
                            }

                            Collection values = mergedConfigs.values();
                            Preconditions.checkExpressionValueIsNotNull(values, "mergedConfigs.values");
                            // The response object is modified in place; the merged array follows
                            // HashMap iteration order, not the order of either input.
                            response.configResults = (ConfigResult[]) values.toArray(new ConfigResult[0]);
                            return new Pair2(response, Boolean.TRUE);
                        }
                    } else {
                        return new Pair2(response, Boolean.TRUE);
                    }
                } else {
                    return new Pair2(cachedResponse, Boolean.FALSE);
                }
        }
    }

    @Override
    public final boolean test(Object t1) {
        switch (mode) {
            case 3:
                Preconditions.checkParameterIsNotNull(t1, "it");
                // Mode 3 rejects every non-null value; mode 4 below accepts every non-null
                // BaseConfig.
                return false;
            case 4:
                Preconditions.checkParameterIsNotNull((BaseConfig) t1, "it");
                return true;
            case 8:
                Preconditions.checkParameterIsNotNull((BaseConfig) t1, "it");
                return (((BaseConfig) t1) instanceof BaseEvent2) || (((BaseConfig) t1) instanceof DefaultEvent);
            case 10:
                Preconditions.checkParameterIsNotNull((BaseModel) t1, "it");
                return (t1 instanceof LinkAction);
            case 18:
                Preconditions.checkParameterIsNotNull((ProviderBase) t1, "it");
                return (t1 instanceof FlaggedProvider);
            case 21:
                Preconditions.checkParameterIsNotNull((List) t1, "it");
                // true XOR isEmpty, which is true exactly for a non-empty list.
                return true ^ ((List) t1).isEmpty();
            case 25:
                Preconditions.checkParameterIsNotNull((lens.model.CouponsLazyInitializer) t1, "it");
                return !(t1 instanceof lens.model.HiddenModel);
            case 26:
                Preconditions.checkParameterIsNotNull((LensHttpResponse) t1, "it");
                return t1 instanceof ErrorHttpResponse;
            case 27:
                Preconditions.checkParameterIsNotNull((FlaggedProvider) t1, "it");
                // Mode 27 returns the provider's own flag, while mode 18 above only checks that
                // the value is a FlaggedProvider.
                return ((FlaggedProvider) t1).flagged;
            default:
                Preconditions.checkParameterIsNotNull((AbstractHolderBase) t1, "it");
                // Every mode without a case here, including 12 and 29, tests for a DetailHolder.
                return (t1 instanceof DetailHolder);
        }
    }

    @Override
    public final Object deserialize(byte[] value) {
        try {
            switch (this.mode) {
                case 2:
                    // Mode 2 layout: an 8-byte big-endian timestamp followed by the event data.
                    // Empty input and input of exactly 8 bytes are rejected, and 1 to 7 bytes make
                    // readLong throw EOFException.
                    if (value.length == 0) {
                        throw new IOException((Throwable) (new IllegalStateException("Cannot read from an empty byte array")));
                    } else if (value.length == 8) {
                        throw new IOException((Throwable) (new IllegalStateException("Provided byte array contains only the timestamp, actual event data is missing")));
                    } else {
                        DataInputStream input = new DataInputStream(new ByteArrayInputStream(value));
                        long timestamp = input.readLong();
                        // Everything after the timestamp is data; for 20 input bytes that is 12.
                        byte[] data = new byte[value.length - 8];
                        input.readFully(data);
                        return new ExtensionBusinessMetric(timestamp, data);
                    }
                case 9:
                    if (value.length == 0) {
                        throw new IOException((Throwable) (new IllegalStateException("Cannot read from an empty byte array")));
                    } else {
                        DataInputStream input = new DataInputStream(new ByteArrayInputStream(value));
                        // Mode 9 layout: a writeUTF string (a 2-byte length, then modified UTF-8),
                        // followed by the data bytes, mirroring serialize.
                        String extensionName = input.readUTF();
                        byte[] data = SharedUtils.readAllBytes(input);
                        Preconditions.checkExpressionValueIsNotNull(extensionName, "extensionName");
                        return new ExtensionOperationalMetric(extensionName, data);
                    }
                default:
                    if (value.length == 0) {
                        throw new IOException("Cannot parse OperationalMetric from an empty bytes array");
                    } else {
                        try {
                            // Default mode: the bytes are a MetricEvent protobuf whose dotted name
                            // carries the metric name, followed by key/value dimension pairs.
                            MetricEvent operationalMetric = MetricEvent.parseFrom(value);
                            String fullName = operationalMetric.getName();
                            Preconditions.checkExpressionValueIsNotNull(fullName, "operationalMetric.name");
                            List nameParts = StringUtil.split(fullName, new String[]{"."});
                            // The name takes one part when the part count is odd and two parts
                            // when it is even, so the leftover parts always pair up. Examples:
                            // "a.k.v" gives name "a" with (k, v), "a.b.k.v" gives name "a.b" with
                            // (k, v), and "a.b" gives name "a.b" with no dimensions.
                            int dropFirst = ((nameParts.size() - 1) % 2 == 0) ? 0 : 1;
                            String name = CollectionUtils.joinToString(nameParts.subList(0, dropFirst + 1), ".", null, 62);
                            // Dimensions exist only when at least one full pair follows the name.
                            boolean hasDimensions = nameParts.size() > dropFirst + 2;
                            int metricCase = operationalMetric.getMetricCase();
                            // 1 = count, 2 = latency, 3 = histogram, -1 = none set
                            int metricKind = metricCase == 0 ? -1 : MetricCaseMapping.index[Enums.Unboxed.ordinal(metricCase)];
                            OperationalMetric base;
                            switch (metricKind) {
                                case 1:
                                    Timestamp metricTime = operationalMetric.getTimestamp();
                                    Preconditions.checkExpressionValueIsNotNull(metricTime, "operationalMetric.timestamp");
                                    // Protobuf seconds and nanos become milliseconds: 5 s and
                                    // 250,000,000 ns give 5250, and sub-millisecond nanos are
                                    // truncated.
                                    long timestamp = 1000L * metricTime.getSeconds() + metricTime.getNanos() / 1000000L;
                                    long count = operationalMetric.getCount();
                                    base = (OperationalMetric) (new CountMetric(timestamp, count, name));
                                    break;
                                case 2:
                                    metricTime = operationalMetric.getTimestamp();
                                    Preconditions.checkExpressionValueIsNotNull(metricTime, "operationalMetric.timestamp");
                                    timestamp = 1000L * metricTime.getSeconds() + metricTime.getNanos() / 1000000L;
                                    long latencyMillis = operationalMetric.getLatencyMillis();
                                    base = (OperationalMetric) (new LatencyMetric(timestamp, latencyMillis, name));
                                    break;
                                case 3:
                                    metricTime = operationalMetric.getTimestamp();
                                    Preconditions.checkExpressionValueIsNotNull(metricTime, "operationalMetric.timestamp");
                                    timestamp = 1000L * metricTime.getSeconds() + metricTime.getNanos() / 1000000L;
                                    long histogram = operationalMetric.getHistogram();
                                    base = (OperationalMetric) (new Histogram(timestamp, histogram, name));
                                    break;
                                default:
                                    // A MetricEvent with none of the three values set (metricCase
                                    // 0, mapped to -1) cannot be decoded; the error message
                                    // includes the parsed proto and the raw bytes.
                                    String metricText = operationalMetric.toString();
                                    String bytesText = Arrays.toString(value);
                                    Preconditions.checkExpressionValueIsNotNull(bytesText, "toString(this)");
                                    throw new IOException("OperationalMetric should have one of: count, latencyMillis, histogram, but was: [" + metricText + "] parsed from byte array " + bytesText);
                            }

                            if (hasDimensions) {
                                // Keys start at index dropFirst+1 and advance by a step of 2, each
                                // paired with the part after it; for "a.b.k1.v1.k2.v2" that adds
                                // (k1, v1) and (k2, v2).
                                IntStepSpan dimensionRange = ByteArrayUtils.toStep(ByteArrayUtils.createIntRange(dropFirst + 1, nameParts.size()), 2);
                                int first = dimensionRange.first;
                                int last = dimensionRange.last;
                                int step = dimensionRange.step;
                                if (step > 0 && first <= last || step < 0 && last <= first) {
                                    while (true) {
                                        base.addDimension((String) nameParts.get(first), (String) nameParts.get(first + 1));
                                        // The loop stops right after the pair at the range's last
                                        // index, so when any pair exists, base is returned from
                                        // inside the loop.
                                        if (first == last) {
                                            return base;
                                        }
                                        first += step;
                                    }
                                }
                            }

                            return base;
                        } catch (DecodeException parseException) {
                            // Parse failures and construction state errors both surface as
                            // IOException, with the cause attached.
                            throw new IOException("Failure while trying to parse OperationalEvent", parseException);
                        } catch (IllegalStateException illegalStateException) {
                            throw new IOException("Failure while trying to construct OperationalEvent from a parsed proto", illegalStateException);
                        }
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so callers can receive an IOException
            // that this method never declares.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void serialize(Object value, OutputStream outputStream) throws IOException {
        switch (this.mode) {
            case 2:
                ExtensionBusinessMetric businessMetric = (ExtensionBusinessMetric) value;
                Preconditions.checkParameterIsNotNull((Object) businessMetric, "value");
                Preconditions.checkParameterIsNotNull((Object) outputStream, "outputStream");
                byte[] businessData = businessMetric.data;
                // Empty data is refused, which keeps every encoded mode 2 value longer than 8
                // bytes, the size deserialize rejects as timestamp-only.
                if (businessData.length == 0) {
                    throw new IOException((Throwable) (new IllegalStateException("Expected non-empty data in the provided value: " + businessMetric)));
                }

                DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
                dataOutputStream.writeLong(businessMetric.timestamp);
                // The data goes straight to the underlying stream. DataOutputStream does not
                // buffer, so the data still lands after the 8 timestamp bytes.
                outputStream.write(businessData);
                break;
            case 9:
                ExtensionOperationalMetric extensionMetric = (ExtensionOperationalMetric) value;
                Preconditions.checkParameterIsNotNull((Object) extensionMetric, "value");
                Preconditions.checkParameterIsNotNull((Object) outputStream, "outputStream");
                byte[] extensionData = extensionMetric.data;
                if (extensionData.length == 0) {
                    throw new IOException((Throwable) (new IllegalStateException("Expected non-empty data in the provided value: " + extensionMetric)));
                }
                DataOutputStream extensionOutput = new DataOutputStream(outputStream);
                String prefix = extensionMetric.prefix;
                // The prefix field is written where deserialize reads the value it calls
                // extensionName.
                extensionOutput.writeUTF(prefix);
                outputStream.write(extensionData);
                break;
            default:
                OperationalMetric operationalMetric = (OperationalMetric) value;
                Preconditions.checkParameterIsNotNull((Object) operationalMetric, "value");
                Preconditions.checkParameterIsNotNull((Object) outputStream, "outputStream");
                // Default mode writes the MetricEvent protobuf built by toProto, which the default
                // deserialize branch parses.
                toProto(operationalMetric).writeTo(outputStream);
                break;
        }
    }

    /**
     * Builds the MetricEvent for an operational metric. Which of the count, latency or histogram
     * fields gets set depends on the metric's runtime class.
     */
    public static MetricEvent toProto(OperationalMetric value) {
        Preconditions.checkParameterIsNotNull((Object) value, "value");
        MetricEventBuilder operationalMetricBuilder = MetricEvent.newBuilder();
        ArrayList nameParts = value.nameParts;
        String fullName;
        // Name parts are appended after the name only when there are at least two, that is, at
        // least one key/value pair; with name "a" and nameParts [k, v], the full name is "a.k.v".
        if (nameParts.size() >= 2) {
            fullName = value.getName() + "." + CollectionUtils.joinToString(nameParts, ".", null, 62);
        } else {
            fullName = value.getName();
        }

        String name = fullName;
        // copyOnWrite precedes each setter, as protobuf-lite builders need before their instance
        // is mutated.
        operationalMetricBuilder.copyOnWrite();
        MetricEvent.setName((MetricEvent) operationalMetricBuilder.instance, name);
        Timestamp timestamp = Timestamp.fromMillis(value.getTimestamp());
        operationalMetricBuilder.copyOnWrite();
        MetricEvent.setTimestamp((MetricEvent) operationalMetricBuilder.instance, timestamp);
        // A metric of any other class gets no value field, so its bytes would fail in deserialize
        // with the count/latencyMillis/histogram error.
        if (value instanceof CountMetric) {
            long count = ((CountMetric) value).count;
            operationalMetricBuilder.copyOnWrite();
            MetricEvent.setCount((MetricEvent) operationalMetricBuilder.instance, count);
        } else if (value instanceof LatencyMetric) {
            long latencyMillis = ((LatencyMetric) value).latencyMillis;
            operationalMetricBuilder.copyOnWrite();
            MetricEvent.setLatencyMillis((MetricEvent) operationalMetricBuilder.instance, latencyMillis);
        } else if (value instanceof Histogram) {
            long histogram = ((Histogram) value).value;
            operationalMetricBuilder.copyOnWrite();
            MetricEvent.setHistogram((MetricEvent) operationalMetricBuilder.instance, histogram);
        }

        return (MetricEvent) operationalMetricBuilder.build();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}
