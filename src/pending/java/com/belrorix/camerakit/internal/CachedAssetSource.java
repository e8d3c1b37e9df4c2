/*
 * Wraps one outgoing call so that a request message can be answered from files in a ResponseCache
 * instead of by the network delegate held in CallState. start must run first, because sendMessage
 * and loadFromCache throw when the listener or headers are unset. request, halfClose and cancel
 * are held back or ignored until hasPending turns true, which happens once sendMessage routes the
 * call to the delegate. sendMessage picks one of three routes: the first intercepted send of a key
 * goes to the network through a cache-refreshing callback, a cache hit closes the call locally,
 * and a miss goes to the network.
 */
package com.belrorix.camerakit.internal;

import j$.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class CachedAssetSource extends AssetSource {
    public final ResponseCache cacheStorage;
    public CallListener responseListener;
    public final CallMethod descriptor;
    public Headers headers;
    public final CallState requestState;
    /**
     * Holds the last count passed to request before the delegate runs; a later call overwrites it,
     * and it stays 0 if request was never called.
     */
    public int pendingValue;
    /**
     * Turns true once sendMessage has handed the call to the delegate; from then on request,
     * halfClose and cancel pass straight through.
     */
    public boolean hasPending;

    public CachedAssetSource(ResponseCache storage, CallMethod fetcher, CallState handler) {
        this.cacheStorage = storage;
        this.descriptor = fetcher;
        this.requestState = handler;
    }

    /**
     * Returns true when it answered the call from disk by sending empty headers, the stored value
     * if there is one, and a close with the stored status; false means nothing reached the
     * listener.
     */
    public final boolean loadFromCache(CallMethod fetcher, Object id, boolean interceptCacheEnabled) {
        ResponseCache storage = this.cacheStorage;
        TimeSource lastModifiedFixedClock = storage.clock;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ((Number) lastModifiedFixedClock.read(timeUnit)).longValue();
        Headers headers = this.headers;
        if (headers == null) {
            NullSafety.throwUninitialized("headers");
            throw null;
        }
        // sendMessage derives its key with the same arguments, so its interception check and this
        // lookup refer to the same file.
        String fileName = ResponseCache.cacheKey(storage, fetcher, id, headers);
        File file = new File((File) storage.cacheDirectory.getValue(), fileName);
        boolean cached = false;
        Pair2 cachedEntry;

        if (file.exists()) {
            long invalidationTime = ((Number) storage.invalidationTime.read(timeUnit)).longValue();
            // Example: invalidationTime 5000 and lastModified 4000 make the file stale, so it is
            // deleted; with lastModified 6000, or with interception off, the file is read
            // regardless.
            if (invalidationTime >= file.lastModified() && interceptCacheEnabled) {
                // An outdated entry is dropped so that the call goes to the network.
                if (!file.delete()) {
                    // A failed delete is only logged, and the lookup still counts as a miss.
                    CallListener[] loggers = CallLogging.sinks;
                    file.toString();
                    CallListener.logWarning();
                }
                cachedEntry = null;
            } else {
                try {
                    // Makes the IOException handler legal; the reader does not declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    Object value = CacheFiles.read(fetcher, file);
                    // A readable file with no value still counts as a hit: the call closes with
                    // EMPTY status and no message.
                    if (value == null) {
                        CallStatus status = CallStatus.EMPTY;
                        cachedEntry = new Pair2(null, status);
                    } else {
                        CallStatus status = CallStatus.CACHED;
                        cachedEntry = new Pair2(value, status);
                    }
                } catch (CacheFormatException formatException) {
                    // A corrupt or unreadable file is logged and treated as a miss, and the file
                    // is left in place.
                    CallListener[] loggers = CallLogging.sinks;
                    file.toString();
                    Objects.toString(id);
                    CallListener.logError();
                    cachedEntry = null;
                } catch (IOException ioException) {
                    CallListener[] loggers = CallLogging.sinks;
                    file.toString();
                    CallListener.logError();
                    cachedEntry = null;
                }
            }
        } else {
            cachedEntry = null;
        }

        ((Number) lastModifiedFixedClock.read(TimeUnit.MILLISECONDS)).longValue();
        CallListener[] clockLoggers = CallLogging.sinks;
        CallListener.logDebug("RemoteServices");

        if (cachedEntry != null) {
            CallListener listener = this.responseListener;
            if (listener == null) {
                NullSafety.throwUninitialized("responseListener");
                throw null;
            }
            // Cached replies carry no stored headers; the same empty set serves both the header
            // callback and the close.
            Headers emptyHeaders = CacheFiles.EMPTY_HEADERS;
            listener.onHeaders(emptyHeaders);
            Object value = cachedEntry.first;
            CallStatus status = (CallStatus) cachedEntry.second;
            if (value != null) {
                CallListener valueListener = this.responseListener;
                if (valueListener == null) {
                    NullSafety.throwUninitialized("responseListener");
                    throw null;
                }
                valueListener.onMessage(value);
            }
            CallListener closeListener = this.responseListener;
            if (closeListener == null) {
                NullSafety.throwUninitialized("responseListener");
                throw null;
            }
            closeListener.onClose(status, emptyHeaders);
            cached = true;
        }
        return cached;
    }

    @Override
    public final void halfClose() {
        // Before the delegate starts, a half-close is dropped rather than buffered.
        if (this.hasPending) {
            this.requestState.delegate.halfClose();
        }
    }

    @Override
    public final void request(int permits) {
        if (this.hasPending) {
            this.requestState.delegate.request(permits);
        } else {
            this.pendingValue = permits;
        }
    }

    @Override
    public final void start(CallListener listener, Headers headers) {
        this.responseListener = listener;
        this.headers = headers;
    }

    @Override
    public final void sendMessage(Object id) {
        CallMethod fetcher = this.descriptor;
        CallState handler = this.requestState;
        ResponseCache storage = handler.cache;
        AssetSource holder = handler.delegate;
        NullSafety.checkParam(id, "message");
        // Read once per send and used both for the interception branch and for the stale-entry
        // check in loadFromCache.
        boolean interceptCacheEnabled = (Boolean) this.cacheStorage.interceptEnabled.value();

        if (interceptCacheEnabled && this.cacheStorage.interceptedMethods.contains(fetcher)) {
            Set processedIds = this.cacheStorage.interceptedKeys;
            Headers headers = this.headers;
            if (headers == null) {
                NullSafety.throwUninitialized("headers");
                throw null;
            }
            String fileName = ResponseCache.cacheKey(this.cacheStorage, fetcher, id, headers);
            // add returns false for a key already in the shared set, so only the first send of a
            // key takes this branch; sending the same message twice makes the second send try the
            // disk cache.
            if (processedIds.add(fileName)) {
                CallListener[] loggers = CallLogging.sinks;
                id.toString();
                CallListener.logDebug("RemoteServices");

                // Set before the delegate starts, so any request call from here on goes to the
                // delegate instead of to pendingValue.
                this.hasPending = true;
                CallListener listener = this.responseListener;
                if (listener == null) {
                    NullSafety.throwUninitialized("responseListener");
                    throw null;
                }

                // The intercepting callback gets this source, the method, the message, the flag
                // and the caller's listener, and a CachingListener wraps it in place of the bare
                // listener.
                CacheInterceptingCallbackHolder callback = new CacheInterceptingCallbackHolder(this, this.descriptor, id, interceptCacheEnabled, listener);

                Headers headers2 = this.headers;
                if (headers2 == null) {
                    NullSafety.throwUninitialized("headers");
                    throw null;
                }

                holder.start(new CachingListener(storage, callback, handler, handler.options, headers2), headers2);
                holder.request(this.pendingValue);
                handler.pendingMessage = id;
                holder.sendMessage(id);
                return;
            }
        }

        // Also reached when interception is off or the method is not intercepted; a true result
        // means the call is already closed and the delegate never starts.
        boolean cached = this.loadFromCache(fetcher, id, interceptCacheEnabled);
        if (!cached) {
            this.hasPending = true;
            CallListener listener = this.responseListener;
            if (listener == null) {
                NullSafety.throwUninitialized("responseListener");
                throw null;
            }
            Headers headers = this.headers;
            if (headers == null) {
                NullSafety.throwUninitialized("headers");
                throw null;
            }

            // Same delegate sequence as the interception branch, but here the caller's listener is
            // wrapped directly.
            holder.start(new CachingListener(storage, listener, handler, handler.options, headers), headers);
            holder.request(this.pendingValue);
            handler.pendingMessage = id;
            holder.sendMessage(id);
        }
    }

    @Override
    public final void cancel(String id, Throwable throwable) {
        // Cancelling before any delegate starts does nothing, so a call answered from cache has
        // nothing to cancel.
        if (this.hasPending) {
            this.requestState.delegate.cancel(id, throwable);
        }
    }
}
