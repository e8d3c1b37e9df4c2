/*
 * Handles bridge requests whose URI is listed in AllowedRequests.allowedUrls. respond turns a
 * request body into a protobuf message through a MessageHandler and wraps the serialized reply in
 * a SuccessResponse. The two PublishSubject2 fields each wrap a ProviderCallable bound to this
 * service, one with index 0 and one with index 1. The observable handed out by getObservable is
 * built lazily on the first call, getHandler returns the DispatchingConsumer2 bound to this
 * service, close does nothing, and isAvailable always returns true.
 */
package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

public final class GeoDataService implements GeoRequestHandler {

    public final EventBus lensContext;

    public final LensStateHolder stateHolder;

    public final SingleSupplier supplier;

    public final PublishSubject subject = new PublishSubject();

    public final PublishSubject2 firstSource = new PublishSubject2(new SourceObservable(new ProviderCallable(this, 0), 0));

    public final PublishSubject2 secondSource = new PublishSubject2(new SourceObservable(new ProviderCallable(this, 1), 0));

    public final DispatchingConsumer2 handler = new DispatchingConsumer2(this, 2);

    public final Lazy observable = new Lazy(new TaskDispatcher2(this, 5));

    public GeoDataService(EventBus lensContext, LensStateHolder stateHolder, SingleSupplier supplier) {
        this.lensContext = lensContext;
        this.stateHolder = stateHolder;
        this.supplier = supplier;
    }

    /**
     * Decodes the request body with the given handler and encodes the reply, stripping and re-adding the
     * five byte gRPC frame header when the content type is gRPC.
     */
    public static final SuccessResponse respond(GeoDataService service, RequestContext context, BridgeRequest request, String path, MessageHandler messageHandler) {
        String contentType = request.contentType;
        byte[] body = request.body;
        // Only an exact match on "application/grpc" triggers frame handling. Any other content
        // type, including variants with a suffix, passes the whole body through unchanged.
        byte[] payload = contentType.equals("application/grpc") ? Checks.copyOfRange(body, 5, body.length) : body;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Preconditions.checkNotNullParam(unit, "timeUnit");
        TimeUnit nanos = TimeUnit.NANOSECONDS;
        unit.convert(SystemClock.elapsedRealtime(), unit);
        GeneratedMessageLite message = (GeneratedMessageLite) messageHandler.handle(context, payload);
        unit.convert(SystemClock.elapsedRealtime(), unit);
        Logger2[] loggers = LogTags.loggers;
        Logger2.logDebug("GrpcLensLandmarkersUriDataHandler");
        byte[] result = message.toByteArray();
        if (request.contentType.equals("application/grpc")) {
            // A gRPC length-prefixed frame is one flag byte, 0 for uncompressed, followed by the
            // message length as a four-byte big-endian integer. A 10-byte message therefore
            // becomes 15 bytes starting 00 00 00 00 0A.
            result = ByteBuffer.allocate(result.length + 5).put((byte) 0).order(ByteOrder.BIG_ENDIAN).putInt(result.length)
                    .put(result).array();
            Preconditions.checkNotNullValue(result, "allocate(GRPC_OVER_HTTP_\u2026\n                .array()");
        }
        // The response reuses the request id, uri and content type, so a gRPC request receives a
        // framed reply tagged with the same content type.
        return new SuccessResponse(request.id, request.uri, "", result, request.contentType, null, 96, 0);
    }

    @Override
    public final ValueConsumer getHandler() {
        return this.handler;
    }

    @Override
    public final void close() {
    }

    @Override
    public final Observable3 getObservable() {
        return (Observable3) this.observable.getValue();
    }

    @Override
    public final boolean canHandle(BridgeRequest request) {
        return AllowedRequests.allowedUrls.contains(request.uri);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
