/*
 * Decides per call whether to write the response to a cache file, delete that file, or do neither.
 * sendMessage records the latest message in the shared RequestState. onCancel reads a
 * cache-control max-age from the headers it receives and stores it as the cache lifetime. bind
 * uses both when the call closes. Because onCancel only adjusts cacheTtl, the headers must arrive
 * before bind for a server-sent lifetime to take effect.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.util.concurrent.TimeUnit;

// Caching wrapper for a call listener: stores the response in the cache when the call closes,
// then forwards the close to the underlying listener.
public final class CacheInterceptingCallback extends ForwardingCallListener {
    public final CacheStorage cacheStorage;
    public final RequestState request;
    public final CacheSink cacheSink;
    public final Metadata requestHeaders;
    // Cache lifetime in milliseconds, and whether it was taken from the response headers.
    public Pair2 cacheTtl;

    public CacheInterceptingCallback(CacheStorage cacheStorage,
                                     Logger2 delegate,
                                     RequestState request,
                                     CacheSink cacheSink,
                                     Metadata requestHeaders) {
        super(delegate);
        this.cacheStorage = cacheStorage;
        this.request = request;
        this.cacheSink = cacheSink;
        this.requestHeaders = requestHeaders;
        // The default lifetime is 6 hours, 21,600,000 ms, marked as not taken from headers.
        this.cacheTtl = new Pair2(TimeUnit.HOURS.toMillis(6), false);
    }

    @Override
    public final void bind(RpcStatus status, Metadata trailers) {
        Metadata requestHeaders = this.requestHeaders;
        CacheSink cacheSink = this.cacheSink;
        CacheStorage cacheStorage = this.cacheStorage;
        TimeUnitFunction clock = cacheStorage.clock;
        Lazy cacheDir = cacheStorage.cacheDir;
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(trailers, "trailers");
        // Both OK and the cache-eligible status lead toward writing; any other status matters only
        // if it is the evicting one.
        if (status.code == RpcStatus.CACHE_ELIGIBLE.code || status.isOk()) {
            RequestState requestState = this.request;
            Object requestMessage = requestState.requestMessage;
            Object responseMessage = requestState.responseMessage;
            Pair2 pair2 = this.cacheTtl;
            long longValue = ((Number) pair2.first).longValue();
            boolean fromHeaders = (Boolean) pair2.second;
            if ((0 < longValue)) {
                // The cache-eligible status is only stored when the server sent a cache lifetime.
                if ((status.code != RpcStatus.CACHE_ELIGIBLE.code) || fromHeaders) {

                    // The file name is computed by cacheFileName from the sink, the request
                    // message and the request headers, so a null request message means nothing is
                    // cached.
                    if ((requestMessage != null)) {
                        String fileName = CacheStorage.cacheFileName(cacheStorage, cacheSink, requestMessage, requestHeaders);
                        File file = new File((File) cacheDir.getValue(), fileName);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        ((Number) clock.currentTime(unit)).longValue();
                        // The entry is written with a CacheExpiry built from the lifetime in
                        // milliseconds; for example, max-age 60 gives 60,000.
                        CacheUtils.writeCacheFile(cacheSink, file, responseMessage, new CacheExpiry(cacheStorage, longValue));
                        ((Number) clock.currentTime(unit)).longValue();
                        Logger2[] loggers = LogTags.loggers;
                        Logger2.log("RemoteServices");
                    }
                }
            }
        } else {
            Object requestMessage = this.request.requestMessage;
            if (status.code == RpcStatus.CACHE_EVICTING.code) {
                if ((requestMessage != null)) {
                    String fileName = CacheStorage.cacheFileName(cacheStorage, cacheSink, requestMessage, requestHeaders);
                    File file = new File((File) cacheDir.getValue(), fileName);
                    // A missing file is ignored; a file that exists but cannot be deleted leads to
                    // a call to Logger2.logFatal.
                    if (file.exists() && !file.delete()) {
                        Logger2[] loggers = LogTags.loggers;
                        file.toString();
                        Logger2.logFatal();
                    }
                }
            }
        }
        // Reached for every status, after any cache write or delete, so the delegate sees the
        // close last.
        delegate.bind(status, trailers);
    }

    @Override
    public final void onCancel(Metadata headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        MetadataKey header = CacheUtils.HEADER_CACHE_CONTROL;
        String cacheControl = (String) headers.get(header);
        if (cacheControl != null) {
            int flags = CacheControl.FLAGS;
            String[] namesAndValues = new String[2];
            String name = namesAndValues[0] = header.name;
            namesAndValues[1] = cacheControl;
            Intrinsics.checkNotNullExpressionValue(name, "HEADER_CACHE_CONTROL.name()");
            int maxAge = SharedUtils.parseCacheControl(EnumValue.headersOf(namesAndValues)).maxAgeSeconds;
            // Only a positive max-age replaces the lifetime. An absent, zero or negative value
            // keeps the current lifetime, which is the 6-hour default unless an earlier call set
            // one.
            if ((0 < maxAge)) {
                this.cacheTtl = new Pair2(TimeUnit.SECONDS.toMillis(maxAge), Boolean.TRUE);
            }
        }
        delegate.onCancel(headers);
    }

    @Override
    public final void sendMessage(Object message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Each message overwrites the previous one, so bind caches the last message passed here.
        this.request.responseMessage = message;
        super.sendMessage(message);
    }
}
