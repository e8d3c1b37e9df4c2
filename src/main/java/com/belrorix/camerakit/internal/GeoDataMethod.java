/*
 * Bundles two-argument operations behind one combine method, with opcode choosing the branch. The
 * 13 public constants are shared instances built with type 2 and opcodes 0 to 12. Opcodes 0, 3 and
 * 6 decode a byte array into a request message, build that RPC's method descriptor on first use
 * and cache it in a static field, then make a blocking unary call over the scope's channel with
 * its call options. The other opcodes work locally: they map a screen zone, choose a default
 * media, pair values, OR booleans, transform or scale with a Matrix, compare lens configs, pass a
 * flag through, or build lens priority items.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.List;

import com.belrorix.camerakit.internal.InternalErrors.ErrorCode;

public final class GeoDataMethod extends AbstractSupplier implements TouchListener {

    public static final GeoDataMethod READ_GEO_DATA = new GeoDataMethod(2, 0);

    public static final GeoDataMethod ZONE_TO_MAPPING = new GeoDataMethod(2, 1);

    public static final GeoDataMethod SELECT_MEDIA = new GeoDataMethod(2, 2);

    public static final GeoDataMethod QUERY_GEO_DATA = new GeoDataMethod(2, 3);

    public static final GeoDataMethod PAIR_CREATOR = new GeoDataMethod(2, 4);

    public static final GeoDataMethod LIFECYCLE_OR = new GeoDataMethod(2, 5);

    public static final GeoDataMethod LOCATION_MARKER_METADATA = new GeoDataMethod(2, 6);

    public static final GeoDataMethod BITMAP_TRANSFORM = new GeoDataMethod(2, 7);

    public static final GeoDataMethod SAME_LENS_CHECK = new GeoDataMethod(2, 8);

    public static final GeoDataMethod MATRIX_SCALE = new GeoDataMethod(2, 9);

    public static final GeoDataMethod LENS_EQUALITY = new GeoDataMethod(2, 10);

    public static final GeoDataMethod CLASS_PARAM_IDENTITY = new GeoDataMethod(2, 11);

    public static final GeoDataMethod PRIORITY_FILTER = new GeoDataMethod(2, 12);
    /** The location-marker call's method descriptor, built once on first use. */
    public static volatile CacheSink cachedDescriptor;

    /**
     * Fixed per instance, and values outside 0 to 11 all reach the default branch of combine.
     */
    public final int opcode;

    public GeoDataMethod(int type, int opcode) {
        super(type);
        this.opcode = opcode;
    }

    /**
     * Handles opcode 3. lensContext must be a BroadcastObserver and upstream the encoded request
     * bytes, and the reply comes back as a GeoData through RpcCalls.blockingUnaryCall on the
     * calling thread.
     */
    private final Object queryGeoData2(Object lensContext, Object upstream) {
        ObjectFilterRequest request;
        CacheSink method;
        ComponentBase scope = (BroadcastObserver) lensContext;
        byte[] data = (byte[]) upstream;
        Intrinsics.checkNotNullParameter(scope, "$this$processRequest");
        Intrinsics.checkNotNullParameter(data, "proto");
        request = ObjectFilterRequest.parseFrom(data);
        EventBus channel = scope.channel;
        method = Logger2.secondaryLogger;
        // The unlocked read of Logger2.secondaryLogger avoids the lock after first use, and the
        // re-read under the Logger2 class lock stops two threads from each building a descriptor.
        // Opcode 0 takes the same lock for primaryLogger, so the two first builds run one after
        // the other.
        if (method == null) {
            synchronized (Logger2.class) {
                method = Logger2.secondaryLogger;
                if (method == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("games.services.GeoStorage", "QueryGeoData");
                    builder.idempotent = true;
                    ObjectFilterRequest requestDefaultInstance = ObjectFilterRequest.getDefaultInstance();
                    Marshaller protoUtils = ProtoUtils.factory;
                    builder.requestMarshaller = new MarshallerAdapter(requestDefaultInstance);
                    GeoData responseInstance = GeoData.getDefaultInstance();
                    builder.responseMarshaller = new MarshallerAdapter(responseInstance);
                    CacheSink descriptor = builder.build();
                    method = descriptor;
                    Logger2.secondaryLogger = method;
                }
            }
        }
        // The cast relies on the cached descriptor's response type being GeoData, as built above.
        GeoData queryGeoData = (GeoData) RpcCalls.blockingUnaryCall(channel, method, scope.callOptions, request);
        Intrinsics.checkNotNullExpressionValue(queryGeoData, "queryGeoData(QueryGeoDataRequest.parseFrom(proto))");
        return queryGeoData;
    }

    /**
     * Handles opcode 6 the same way as queryGeoData2, with these differences: lensContext must be
     * a TaskObserver, the request decodes as LocationInfo, and the reply is a
     * LocationMarkerConfig. The descriptor is cached in cachedDescriptor under the GeoDataMethod
     * class lock.
     */
    private final Object locationMarkerMetadata2(Object lensContext, Object upstream) {
        LocationInfo request;
        CacheSink method;
        ComponentBase scope = (TaskObserver) lensContext;
        byte[] data = (byte[]) upstream;
        Intrinsics.checkNotNullParameter(scope, "$this$processRequest");
        Intrinsics.checkNotNullParameter(data, "proto");
        request = LocationInfo.parseFrom(data);
        EventBus channel = scope.channel;
        method = GeoDataMethod.cachedDescriptor;
        if (method == null) {
            synchronized (GeoDataMethod.class) {
                method = GeoDataMethod.cachedDescriptor;
                if (method == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.lenses.LocationMarkerMetadataProvider", "LocationMarkerMetadata");
                    builder.idempotent = true;
                    LocationInfo requestDefaultInstance = LocationInfo.getDefaultInstance();
                    Marshaller protoUtils = ProtoUtils.factory;
                    builder.requestMarshaller = new MarshallerAdapter(requestDefaultInstance);
                    LocationMarkerConfig responseInstance = LocationMarkerConfig.getDefaultInstance();
                    builder.responseMarshaller = new MarshallerAdapter(responseInstance);
                    CacheSink descriptor = builder.build();
                    method = descriptor;
                    GeoDataMethod.cachedDescriptor = method;
                }
            }
        }
        LocationMarkerConfig locationMarkerMetadata = (LocationMarkerConfig) RpcCalls.blockingUnaryCall(channel, method, scope.callOptions, request);
        Intrinsics.checkNotNullExpressionValue(locationMarkerMetadata, "locationMarkerMetadata(L\u2026Request.parseFrom(proto))");
        return locationMarkerMetadata;
    }

    @Override
    public final Object combine(Object firstValue, Object secondValue) {
        // Each case casts its two arguments to the types it expects, so arguments of the wrong
        // kind fail with ClassCastException before any work. Nulls are rejected by the
        // checkNotNull calls in most cases, and by unboxing in opcode 9.
        switch(this.opcode) {
            // Opcode 0 reads geo data: the bytes become a GeoKeyMessage and the reply is a
            // GeoDataMessage.
            case 0:
                {
                    ComponentBase scope = (BroadcastObserver) firstValue;
                    byte[] data = (byte[]) secondValue;
                    Intrinsics.checkNotNullParameter(scope, "$this$processRequest");
                    Intrinsics.checkNotNullParameter(data, "proto");
                    GeoKeyMessage request = GeoKeyMessage.parseFrom(data);
                    EventBus channel = scope.channel;
                    // Cached in Logger2.primaryLogger with the same double-checked pattern and
                    // lock as queryGeoData2, so once the field is set every later call reuses it.
                    CacheSink method = Logger2.primaryLogger;
                    if (method == null) {
                        synchronized (Logger2.class) {
                            method = Logger2.primaryLogger;
                            if (method == null) {
                                MethodDescriptorBuilder builder = CacheSink.newBuilder();
                                builder.type = MethodType.UNARY;
                                builder.fullMethodName = CacheSink.generateFullMethodName("games.services.GeoStorage", "ReadGeoData");
                                builder.idempotent = true;
                                GeoKeyMessage requestDefaultInstance = GeoKeyMessage.getDefaultInstance();
                                Marshaller protoUtils = ProtoUtils.factory;
                                builder.requestMarshaller = new MarshallerAdapter(requestDefaultInstance);
                                GeoDataMessage responseInstance = GeoDataMessage.getDefaultInstance();
                                builder.responseMarshaller = new MarshallerAdapter(responseInstance);
                                CacheSink descriptor = builder.build();
                                method = descriptor;
                                Logger2.primaryLogger = method;
                            }
                        }
                    }
                    GeoDataMessage readGeoData = (GeoDataMessage) RpcCalls.blockingUnaryCall(channel, method, scope.callOptions, request);
                    Intrinsics.checkNotNullExpressionValue(readGeoData, "readGeoData(ReadGeoDataRequest.parseFrom(proto))");
                    return readGeoData;
                }
            // Opcode 1 maps the crop rectangle's top-left corner from preview pixels to a signed
            // range. Each coordinate is scaled to 0..1, stretched to -1..1 and negated, so the
            // left or top edge gives 1 and the far edge gives -1.
            case 1:
                {
                    CameraScreenZone zone = (CameraScreenZone) firstValue;
                    Size previewSize = (Size) secondValue;
                    Intrinsics.checkNotNullParameter(zone, "cameraScreenZone");
                    Intrinsics.checkNotNullParameter(previewSize, "previewSize");
                    int i = previewSize.width;
                    if (!(zone instanceof CameraScreenZone)) {
                        throw new ErrorCode(7);
                    }
                    CropRect cropRect = zone.cropRect;
                    // hasArea is false when either side of the crop is zero or negative, and the
                    // coordinates are still computed in that case.
                    boolean hasArea = !(cropRect.height <= 0 || cropRect.width <= 0);
                    float left = cropRect.left;
                    // Example: width 1000, height 2000, left 250 and top 500 give x = -(0.25 * 2 -
                    // 1) = 0.5 and y = 0.5. Because this is float division, a zero width or height
                    // yields infinity or NaN instead of an exception.
                    float width = i;
                    float y = (cropRect.top / (float) previewSize.height * 2 - 1) * -1;
                    return new MappedZone((left / width * 2 - 1) * -1, y, hasArea);
                }
            // Opcode 2 rebuilds a Shown state with a resolved selection. Only the media id comes
            // from selectMedia, and the lens id, media list and fetched flag are taken from
            // result.
            case 2:
                {
                    Shown result = (Shown) firstValue;
                    SelectMedia selectMedia = (SelectMedia) secondValue;
                    Intrinsics.checkNotNullParameter(result, "result");
                    List<AssetSource> medias = result.medias;
                    Intrinsics.checkNotNullParameter(selectMedia, "selectMedia");
                    AbstractPayload selectedMediaId = selectMedia.mediaId;
                    // An EMPTY id is replaced only when there is a media to fall back on. With an
                    // empty list the returned state keeps EMPTY.
                    if (selectedMediaId.equals(EmptyLifecycle.EMPTY) && !medias.isEmpty()) {
                        // The first media must be a MediaAssetSource, or the cast throws.
                        selectedMediaId = ((MediaAssetSource) CollectionUtils.firstOf(medias)).getAsset();
                    }
                    NonEmptyString lensId = result.lensId;
                    boolean z = result.allMediasFetched;
                    Intrinsics.checkNotNullParameter(lensId, "lensId");
                    Intrinsics.checkNotNullParameter(selectedMediaId, "selectedMediaId");
                    Intrinsics.checkNotNullParameter(medias, "medias");
                    return new Shown(lensId, selectedMediaId, medias, z);
                }
            case 3:
                {
                    return queryGeoData2(firstValue, secondValue);
                }
            // Opcode 4 pairs the two arguments in order and rejects nulls.
            case 4:
                {
                    Intrinsics.checkNotNullParameter(firstValue, "");
                    Intrinsics.checkNotNullParameter(secondValue, "");
                    return new Pair2(firstValue, secondValue);
                }
            // Opcode 5 returns true when either signal is true. For example, false and true gives
            // true, and false and false gives false.
            case 5:
                {
                    Boolean lifecycle = (Boolean) firstValue;
                    Boolean external = (Boolean) secondValue;
                    Intrinsics.checkNotNullParameter(lifecycle, "lifecycleSignal");
                    Intrinsics.checkNotNullParameter(external, "externalSignal");
                    return Boolean.valueOf(lifecycle.booleanValue() || external.booleanValue());
                }
            case 6:
                {
                    return locationMarkerMetadata2(firstValue, secondValue);
                }
            // Opcode 7 applies matrix to the whole source bitmap. The false argument turns
            // filtering off, so scaled pixels are not smoothed.
            case 7:
                {
                    Bitmap source = (Bitmap) firstValue;
                    Matrix matrix = (Matrix) secondValue;
                    Intrinsics.checkNotNullParameter(source, "source");
                    Intrinsics.checkNotNullParameter(matrix, "matrix");
                    Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(source, 0, \u2026ce.height, matrix, false)");
                    return bitmap;
                }
            // Opcode 8 is true only when both configs are WithLens, their lens ids are equal and
            // next does not ask for a reapply. Equal ids with next.reapply true give false, and so
            // does any non-WithLens side.
            case 8:
                {
                    BaseConfig previous = (BaseConfig) firstValue;
                    BaseConfig next = (BaseConfig) secondValue;
                    Intrinsics.checkNotNullParameter(previous, "previous");
                    Intrinsics.checkNotNullParameter(next, "next");
                    return Boolean.valueOf(previous instanceof WithLens && (next instanceof WithLens) && Intrinsics.areEqual(((WithLens)previous).lensId, ((WithLens)next).lensId) && !((WithLens)next).reapply);
                }
            // Opcode 9 accepts any Number for either scale, such as an Integer 2 and a Double 0.5,
            // and returns a new Matrix that scales by those factors.
            case 9:
                {
                    float xScale = ((Number)firstValue).floatValue();
                    float yScale = ((Number)secondValue).floatValue();
                    Matrix matrix = new Matrix();
                    matrix.setScale(xScale, yScale);
                    return matrix;
                }
            // Opcode 10 decides whether two configs count as equal. A session-state previous
            // matches only an equal session state. A next that is WithLens with reapply set is
            // never equal. Every other pair falls back to equals.
            case 10:
                {
                    BaseConfig p = (BaseConfig) firstValue;
                    BaseConfig q = (BaseConfig) secondValue;
                    Intrinsics.checkNotNullParameter(p, "previous");
                    Intrinsics.checkNotNullParameter(q, "next");
                    if (p instanceof AbstractSessionState) {
                        if (q instanceof AbstractSessionState) {
                            AbstractSessionState qState = (AbstractSessionState) q;
                            AbstractSessionState pState = (AbstractSessionState) p;
                            return Boolean.valueOf(pState.equals(qState));
                        }
                        return Boolean.valueOf(false);
                    } else if (!(q instanceof WithLens)) {
                        return Boolean.valueOf(p.equals(q));
                    } else if (!((WithLens)q).reapply) {
                        return Boolean.valueOf(p.equals(q));
                    }
                    return Boolean.valueOf(false);
                }
            // Opcode 11 uses the class argument only for its null check and returns the Boolean
            // unchanged. The getClass call throws NullPointerException for a null flag before the
            // class is checked.
            case 11:
                {
                    Class<?> cls = (Class<?>) firstValue;
                    Boolean match = (Boolean) secondValue;
                    match.getClass();
                    Intrinsics.checkNotNullParameter(cls, "<anonymous parameter 0>");
                    return match;
                }
            // Every opcode not matched above, including PRIORITY_FILTER's 12, passes the lens
            // list, the priority and the LENS_TO_ASSET_LIST lookup to ProbeRanges.buildTimedItems
            // and returns its result.
            default:
                {
                    List availableLenses = (List) firstValue;
                    BaseResource priority = (BaseResource) secondValue;
                    Intrinsics.checkNotNullParameter(availableLenses, "lenses");
                    Intrinsics.checkNotNullParameter(priority, "priority");
                    return ProbeRanges.buildTimedItems(availableLenses, priority, Constants.LENS_TO_ASSET_LIST::get2);
                }
        }
    }
}
