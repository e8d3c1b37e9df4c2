/*
 * Bundles many small one-argument functions in one class. Each static instance carries a kind
 * number, and get(Object) switches on it to run one conversion. The conversions are: clamped JSON
 * request bodies, JPEG image decoding, asset filtering and asset keys, lens lifecycle states
 * mapped to observables, layer request ordering, error classification, media picker models,
 * type-variance rendering, and wrapping a LensCore in various holders. Apart from the kind chosen
 * at construction, instances keep no state between calls. Callers must pass the type the chosen
 * branch casts to, or they get a ClassCastException.
 */
package com.belrorix.camerakit.internal;

import deferred.DeferredValue;
import kotlin.Unit;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;

import com.dalmenix.sdk.LSCoreManagerWrapper;

import app.dispatch.LoaderException;
import enums.FieldNumbers;
import lens.model.HiddenModel;
import lens.model.LoadingItem;
import lens.model.MediaItem;
import lens.model.VisibleModel;
import text.StringConcat;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

public final class Constants extends AbstractSupplier implements GroupRepositoryProvider {

    /**
     * The static block creates each constant below once, with arity 1 and its own kind, 0 through
     * 26 in declaration order, so every name pairs with the switch case of that number in get.
     */
    public static final Constants JSON_AMOUNT_ENCODER;
    public static final Constants JSON_AMOUNT_ENCODER_COPY;
    public static final Constants UNIT_ACCEPT_A;
    public static final Constants IMAGE_TO_BITMAP;
    public static final Constants LENS_TO_ASSET_LIST;
    public static final Constants UNIT_ACCEPT_B;
    public static final Constants FILTER_LIFECYCLE_TO_EMITTER;
    public static final Constants DEQUE_REMOVE_LAST;
    public static final Constants STRING_TRUE;
    public static final Constants ASSET_HASH_KEY;
    public static final Constants LENS_SESSION_HOLDER;
    public static final Constants LENS_CORE_PROVIDER_3;
    public static final Constants CLEAR_METRICS_LISTENER;
    public static final Constants LENS_CORE_ACTIVITY;
    public static final Constants CONNECTION_ERROR_FILTER;
    public static final Constants ERROR_SUBJECT;
    public static final Constants LENS_CORE_HOLDER;
    public static final Constants LENS_CORE_PROVIDER_1;
    public static final Constants LENS_CORE_PROVIDER_5;
    public static final Constants LENS_CORE_SUBSCRIBER;
    public static final Constants LAYER_REQUEST_PRIORITY;
    public static final Constants UNIT_ACCEPT_C;
    public static final Constants LENS_CORE_PROVIDER_4;
    public static final Constants LAYER_REQUEST_COUNT;
    public static final Constants TRACKER_NAME_LOG;
    public static final Constants FACE_RESULT_MAPPER;
    public static final Constants LENS_CORE_HOLDER_B;
    /**
     * Selects which branch get runs and is set once in a constructor; any value outside 0 to 27
     * falls through to the default branch.
     */
    public final int kind;

    static {
        // Kinds are assigned in sequence, so reordering these lines changes the behavior behind
        // each public constant.
        Constants constants = new Constants(1, 0);
        JSON_AMOUNT_ENCODER = constants;
        Constants constants2 = new Constants(1, 1);
        JSON_AMOUNT_ENCODER_COPY = constants2;
        Constants constants3 = new Constants(1, 2);
        UNIT_ACCEPT_A = constants3;
        Constants constants4 = new Constants(1, 3);
        IMAGE_TO_BITMAP = constants4;
        Constants constants5 = new Constants(1, 4);
        LENS_TO_ASSET_LIST = constants5;
        Constants constants6 = new Constants(1, 5);
        UNIT_ACCEPT_B = constants6;
        Constants constants7 = new Constants(1, 6);
        FILTER_LIFECYCLE_TO_EMITTER = constants7;
        Constants constants8 = new Constants(1, 7);
        DEQUE_REMOVE_LAST = constants8;
        Constants constants9 = new Constants(1, 8);
        STRING_TRUE = constants9;
        Constants constants10 = new Constants(1, 9);
        ASSET_HASH_KEY = constants10;
        Constants constants11 = new Constants(1, 10);
        LENS_SESSION_HOLDER = constants11;
        Constants constants12 = new Constants(1, 11);
        LENS_CORE_PROVIDER_3 = constants12;
        Constants constants13 = new Constants(1, 12);
        CLEAR_METRICS_LISTENER = constants13;
        Constants constants14 = new Constants(1, 13);
        LENS_CORE_ACTIVITY = constants14;
        Constants constants15 = new Constants(1, 14);
        CONNECTION_ERROR_FILTER = constants15;
        Constants constants16 = new Constants(1, 15);
        ERROR_SUBJECT = constants16;
        Constants constants17 = new Constants(1, 16);
        LENS_CORE_HOLDER = constants17;
        Constants constants18 = new Constants(1, 17);
        LENS_CORE_PROVIDER_1 = constants18;
        Constants constants19 = new Constants(1, 18);
        LENS_CORE_PROVIDER_5 = constants19;
        Constants constants20 = new Constants(1, 19);
        LENS_CORE_SUBSCRIBER = constants20;
        Constants constants21 = new Constants(1, 20);
        LAYER_REQUEST_PRIORITY = constants21;
        Constants constants22 = new Constants(1, 21);
        UNIT_ACCEPT_C = constants22;
        Constants constants23 = new Constants(1, 22);
        LENS_CORE_PROVIDER_4 = constants23;
        Constants constants24 = new Constants(1, 23);
        LAYER_REQUEST_COUNT = constants24;
        Constants constants25 = new Constants(1, 24);
        TRACKER_NAME_LOG = constants25;
        Constants constants26 = new Constants(1, 25);
        FACE_RESULT_MAPPER = constants26;
        Constants constants27 = new Constants(1, 26);
        LENS_CORE_HOLDER_B = constants27;
    }

    /**
     * The arity goes to AbstractSupplier unchanged, and kind picks the branch of get.
     */
    public Constants(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * Builds an instance fixed to case 27, the TypedElement rendering, with arity 1.
     */
    public Constants(NamedValue value) {
        super(1);
        this.kind = 27;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            // Clamps the Float into the range 0 to 1 before formatting, so 1.7 becomes 1.0 and
            // -0.2 becomes 0.0. It then returns the UTF-8 bytes of a JSON body with an amount
            // field. A non-Float argument fails the cast.
            case 0:
                Intrinsics.checkNotNullParameter(obj, "value");
                Charset charset = Encoding.UTF_8;
                byte[] bytes = StringConcat.concat(
                        "{ \"amount\": ",
                        Math.max(
                                0.0f,
                                Math.min(
                                        ((Float) obj).floatValue(),
                                        1.0f)),
                        " }")
                        .getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // The pair holds the body bytes together with their media type, which is sent
                // along with the payload.
                return new Pair2(
                        bytes,
                        "application/json");
            // Produces exactly the same output as case 0, but exists as a separate constant.
            case 1:
                Intrinsics.checkNotNullParameter(obj, "value");
                Charset charset1 = Encoding.UTF_8;
                byte[] bytes1 = StringConcat.concat(
                        "{ \"amount\": ",
                        Math.max(
                                0.0f,
                                Math.min(
                                        ((Float) obj).floatValue(),
                                        1.0f)),
                        " }")
                        .getBytes(charset1);
                Intrinsics.checkNotNullExpressionValue(bytes1, "this as java.lang.String).getBytes(charset)");
                return new Pair2(
                        bytes1,
                        "application/json");
            // Only checks the value for null and returns Unit; cases 5 and 21 behave the same way
            // for their own argument types.
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                return Unit.INSTANCE;
            case 3:
                Image image = (Image) obj;
                Intrinsics.checkNotNullParameter(image, "image");
                // Decodes only format 256, which is ImageFormat.JPEG, whose compressed data sits
                // in the first plane. Any other format throws IllegalArgumentException naming that
                // format.
                if (image.getFormat() == 256) {
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    // Reads capacity bytes starting at the buffer's current position, so the
                    // buffer must still be at position 0, or get throws BufferUnderflowException.
                    // BitmapFactory returns null for bytes it cannot decode, and the following
                    // check turns that null into an exception.
                    byte[] imageBytes = new byte[buffer.capacity()];
                    buffer.get(imageBytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "{\n            val buffer\u2026 0, bytes.size)\n        }");
                    return bitmap;
                }
                throw new IllegalArgumentException("Unsupported ImageFormat " + image.getFormat());
            case 4:
                LensEntry lens = (LensEntry) obj;
                Intrinsics.checkNotNullParameter(lens, "lens");
                Iterable manifestItems = lens.items;
                ArrayList assetEntries = new ArrayList<>();
                // Keeps only manifest items whose requestTiming is 1 or 3 and whose type is 3, 4
                // or 5, and wraps each one in an AssetEntry with the shared EmptyLifecycle. For
                // example, an item with timing 1 and type 2 is dropped. Manifest order is
                // preserved.
                for (AssetsManifestItem manifestItem : (Iterable<AssetsManifestItem>) manifestItems) {
                    int requestTiming = manifestItem.requestTiming;
                    AssetEntry assetEntry = null;
                    if (requestTiming == 1 || requestTiming == 3) {
                        int type = manifestItem.type;
                        if (type == 3 || type == 5 || type == 4) {
                            assetEntry = new AssetEntry(manifestItem, EmptyLifecycle.INSTANCE);
                        }
                    }
                    if (assetEntry != null) {
                        assetEntries.add(assetEntry);
                    }
                }
                // An empty manifest, or one with no matching items, still yields a MultiPayload,
                // holding an empty list.
                return new MultiPayload(assetEntries);
            case 5:
                Intrinsics.checkNotNullParameter(obj, "it");
                return Unit.INSTANCE;
            case 6:
                AbstractHolderBase filterLifecycle = (AbstractHolderBase) obj;
                Intrinsics.checkNotNullParameter(filterLifecycle, "filterLifecycle");
                // Maps each lens lifecycle state to a one-item Observable carrying the lens id.
                // The boolean is true for the activating and pending states and false for the
                // event and ready states.
                if (filterLifecycle instanceof LensEventState) {
                    NonEmptyString nonEmptyString = ((LensEventState) filterLifecycle).lensId;
                    return Observable3.just(new ActivatedResultWithLensState(new WithLens2(nonEmptyString, "Anonymous"), false));
                } else if (filterLifecycle instanceof LensReadyState) {
                    NonEmptyString nonEmptyString = ((LensReadyState) filterLifecycle).lensId;
                    return Observable3.just(new ActivatedResultWithLensState(new WithLens2(nonEmptyString, "Anonymous"), false));
                } else if (filterLifecycle instanceof LensActivatingState) {
                    NonEmptyString nonEmptyString = ((LensActivatingState) filterLifecycle).lensId;
                    return Observable3.just(new ActivatedResultWithLensState(new WithLens2(nonEmptyString, "Anonymous"), true));
                } else if (filterLifecycle instanceof LensPendingState) {
                    NonEmptyString nonEmptyString = ((LensPendingState) filterLifecycle).lensId;
                    return Observable3.just(new ActivatedResultWithLensState(new WithLens2(nonEmptyString, "Anonymous"), true));
                } else if (filterLifecycle instanceof NoLensState) {
                    // No lens means no emission at all, while EmptyCache emits an idle result
                    // instead. Any other subclass reaches the final branch and throws
                    // LoaderException.
                    return EmptyObservable.INSTANCE;
                } else if (filterLifecycle instanceof EmptyCache) {
                    return Observable3.just(new ActivatedResultWithLensState(new IdleLensState("Anonymous", true), false));
                } else {
                    throw new LoaderException(7);
                }
            case 7:
                ArrayDeque deque = (ArrayDeque) obj;
                Intrinsics.checkNotNullParameter(deque, "it");
                // Drops the newest element; an empty deque is left unchanged instead of throwing
                // NoSuchElementException.
                if (!deque.isEmpty()) {
                    deque.removeLast();
                }
                return Unit.INSTANCE;
            // Answers true for every non-null String.
            case 8:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Boolean.TRUE;
            case 9:
                // The key is the decimal hash code of the asset's lifecycle, for example "-42", so
                // assets whose lifecycles hash alike share one key.
                AssetEntry asset = (AssetEntry) obj;
                Intrinsics.checkNotNullParameter(asset, "asset");
                return String.valueOf(asset.lifecycle.hashCode());
            case 10:
                // Cases 10, 11, 13, 16 to 19, 22 and 26 each wrap the given LensCore in a new
                // object; cases 16 and 26 build the same LensCoreHolder type.
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "it");
                return new LensSessionHolder(
                        (LensCore) obj);
            case 11:
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "it");
                return new LensCoreProvider3(
                        (LensCore) obj);
            case 12:
                // Detaches the metrics listener by setting it to null; the wrapper must be
                // non-null.
                Intrinsics.checkNotNullParameter((LSCoreManagerWrapper) obj, "$this$postAndAddToDispose");
                ((LSCoreManagerWrapper) obj).setMetricsListener(null);
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "lensCore");
                // Besides the core, the wrapper gets the shared MetricsHolder and a fresh
                // WorkerPool built with argument 0.
                return new LensCoreWrapper(
                        (LensCore) obj,
                        MetricsHolder.INSTANCE,
                        new WorkerPool(0));
            case 14:
                // Returns Boolean true for errors treated as connection problems: the listed
                // network and timeout exceptions and their subclasses, or a FailureException whose
                // error code value is in Fault.CODES. Anything else gives false, including a
                // FailureException with any other code.
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                return error instanceof ConnectException
                        || error instanceof SocketTimeoutException
                        || error instanceof TimeoutException
                        || error instanceof UnknownHostException
                        || error instanceof InterruptedIOException
                        || error instanceof SocketException
                        || error instanceof SSLException
                        || (error instanceof FailureException
                                && Fault.CODES.contains(Integer.valueOf(((FailureException) error).errorInfo.code.value)));
            case 15:
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "lensCore");
                LensErrorProvider errorProvider = new LensErrorProvider();
                new DeferredValue(new LensCoreTask((LensCore) obj, 1));
                return errorProvider;
            case 16:
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "lensCore");
                return new LensCoreHolder(
                        (LensCore) obj);
            case 17:
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "lensCore");
                return new LensCoreProvider1(
                        (LensCore) obj);
            case 18:
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "lensCore");
                return new LensCoreHandle(
                        (LensCore) obj);
            case 19:
                Intrinsics.checkNotNullParameter((LensCore) obj, "lensCore");
                return new LensCoreSubscriber(
                        (LensCore) obj);
            case 20:
                // Gives the sort priority of a layer request: 2 for above-lens data, 1 for a
                // LayerRecord and 0 for below-lens data. A DataRecord with any other sort order,
                // or any other request type, throws LoaderException.
                BaseRequestHandler layerRequest = (BaseRequestHandler) obj;
                Intrinsics.checkNotNullParameter(layerRequest, "layerRequest");
                if (layerRequest instanceof DataRecord) {
                    EmptyBytes sortOrder = ((DataRecord) layerRequest).data;
                    int priority = 2;
                    // The priority starts at 2 and keeps that value only for AboveLensSortOrder.
                    if (!(sortOrder instanceof AboveLensSortOrder)) {
                        if (sortOrder instanceof BelowLensSortOrder) {
                            priority = 0;
                        } else {
                            throw new LoaderException(7);
                        }
                    }
                    return Integer.valueOf(priority);
                }
                if (layerRequest instanceof LayerRecord) {
                    return Integer.valueOf(1);
                }
                throw new LoaderException(7);
            case 21:
                Intrinsics.checkNotNullParameter((LSCoreManagerWrapper) obj, "$this$postAndAddToDispose");
                return Unit.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "lensCore");
                return new LensCoreProvider4(
                        (LensCore) obj);
            case 23:
                // Validates the request exactly as case 20 does, but returns 0 for every accepted
                // request, so all valid requests weigh the same.
                BaseRequestHandler layerRequest2 = (BaseRequestHandler) obj;
                Intrinsics.checkNotNullParameter(layerRequest2, "layerRequest");
                if (layerRequest2 instanceof DataRecord) {
                    EmptyBytes sortOrder2 = ((DataRecord) layerRequest2).data;
                    if (!(sortOrder2 instanceof AboveLensSortOrder) && !(sortOrder2 instanceof BelowLensSortOrder)) {
                        throw new LoaderException(7);
                    }
                } else if (!(layerRequest2 instanceof LayerRecord)) {
                    throw new LoaderException(7);
                }
                return Integer.valueOf(0);
            case 24:
                Intrinsics.checkNotNullParameter((LSCoreManagerWrapper) obj, "$this$postAndAddToDispose");
                // Only checks the wrapper for null and logs a warning with the fixed text
                // DefaultTracker.
                MediaUtils[] trackers = ErrorReporterHolder.TAGS;
                Logger2.logWarn("DefaultTracker");
                return Unit.INSTANCE;
            case 25:
                // Builds the media picker model. A Shown result becomes a VisibleModel with one
                // MediaItem per preset image; any other result becomes HiddenModel.
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result instanceof Shown) {
                    Shown shown = (Shown) result;
                    Iterable medias = shown.medias;
                    AbstractPayload selectedMediaId = shown.selectedMediaId;
                    boolean allMediasFetched = shown.allMediasFetched;
                    // The list is presized from the media count, using a default when that count
                    // is unknown.
                    ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(medias));
                    for (AssetSource assetSource : (Iterable<AssetSource>) medias) {
                        if (assetSource instanceof AbstractPayloadMessage) {
                            Intrinsics.checkNotNullParameter(null, "faces");
                            throw null;
                        }
                        if (assetSource instanceof AbstractProtoSupport) {
                            throw null;
                        }
                        // A source that reaches this point must be a PresetImage; any other type
                        // throws LoaderException.
                        if (!(assetSource instanceof PresetImage)) {
                            throw new LoaderException(7);
                        }
                        PresetImage presetImage = (PresetImage) assetSource;
                        NonEmptyString presetId = presetImage.id;
                        String mediaId = presetId.text;
                        // The id text becomes the media id, with the third field null and the
                        // fourth empty. The last flag marks the item selected when the preset id
                        // equals selectedMediaId.
                        MediaItem mediaItem = new MediaItem(
                                mediaId,
                                BaseScheduler.toUriString(presetImage.thumbnailUri),
                                null,
                                "",
                                presetId.equals(selectedMediaId));
                        items.add(mediaItem);
                    }
                    // While more media can still be fetched, a LoadingItem is appended after the
                    // media; for example, 3 presets give 4 items. The new list is sized exactly so
                    // it never grows.
                    if (!allMediasFetched) {
                        LoadingItem loadingItem = LoadingItem.INSTANCE;
                        ArrayList itemsWithLoading = new ArrayList<>(items.size() + 1);
                        itemsWithLoading.addAll(items);
                        itemsWithLoading.add(loadingItem);
                        items = itemsWithLoading;
                    }
                    return new VisibleModel(items);
                }
                return HiddenModel.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter(
                        (LensCore) obj,
                        "lensCore");
                return new LensCoreHolder(
                        (LensCore) obj);
            case 27:
                // Renders a type argument together with its variance. Kind 0 is the star
                // projection; otherwise the switch map decides whether the name appears plain,
                // with "in " in front, or with "out " in front.
                TypedElement element = (TypedElement) obj;
                Intrinsics.checkNotNullParameter(element, "it");
                NamedValue name = element.value;
                int variance = element.kind;
                if (variance == 0) {
                    return "*";
                }
                // A null name is rendered through String.valueOf as the text "null"; so is a
                // non-null name whose asString returns null.
                String text = name != null ? name.asString(true) : null;
                if (text == null) {
                    text = String.valueOf(name);
                }
                switch (SwitchMapHolder6.switchMap[FieldNumbers.toIndex(variance)]) {
                    case 1:
                        return text;
                    case 2:
                        return "in " + text;
                    case 3:
                        return "out " + text;
                    // A variance the switch map does not cover throws LoaderException.
                    default:
                        throw new LoaderException(7);
                }
            // Any kind outside 0 to 27 returns a NativeLogsProvider over the shared
            // NativeLogStream logs; the LensCore is only checked for null.
            default:
                Intrinsics.checkNotNullParameter((LensCore) obj, "it");
                return new NativeLogsProvider(
                        NativeLogStream.logs);
        }
    }
}
