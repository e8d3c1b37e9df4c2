// The camera SDK's response cache of the remote services, an interceptor of the remote channel (behaviour read from
// its call shape in SessionComponentFactory.createRemoteTransport): the OK response of a cached method is kept, keyed
// by the method and its request, and answers the same request again while it is fresh. Methods of the network-first
// set are answered from the cache only while the network is down; a request key in invalidatedRequestKeys goes to the
// network once and is then cleared.
package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class CacheStorage implements ClientInterceptor {
    /** How long a kept response stays fresh (the response cache's default lifetime). */
    public static final long TTL_MILLIS = TimeUnit.HOURS.toMillis(6);

    public final Function1 clock;
    public final Function1 elapsedClock;
    public final Set networkFirstMethods;
    public final Set cachedMethods;
    public final Set invalidatedRequestKeys;
    public final Set cacheKeys;
    public final ValueProvider2 networkTransport;
    public final NetworkStateProvider networkState;
    /** Entry key to {response, elapsed time it was stored}. */
    public final Map<String, Object[]> entries = new ConcurrentHashMap<>();

    public CacheStorage(Function1 clock, Function1 elapsedClock, Set networkFirstMethods, Set cachedMethods, Set invalidatedRequestKeys, Set cacheKeys, ValueProvider2 networkTransport, NetworkStateProvider networkState) {
        this.clock = clock;
        this.elapsedClock = elapsedClock;
        this.networkFirstMethods = networkFirstMethods;
        this.cachedMethods = cachedMethods;
        this.invalidatedRequestKeys = invalidatedRequestKeys;
        this.cacheKeys = cacheKeys;
        this.networkTransport = networkTransport;
        this.networkState = networkState;
    }

    @Override
    public ByteArrayUtils interceptCall(CacheSink method, CallOptions callOptions, EventBus next) {
        ByteArrayUtils call = next.newCall(method, callOptions);
        return cachedMethods.contains(method) ? new CachingCall(this, method, call) : call;
    }

    /** The entry key of a request: the method's full name and the request's wire bytes. */
    public static String keyOf(CacheSink method, Object request) {
        try (InputStream in = method.requestMarshaller.stream(request)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return method.fullMethodName + "|" + new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        } catch (IOException | RuntimeException e) {
            return method.fullMethodName + "|" + request;
        }
    }

    public long elapsedMillis() {
        return ((Number) elapsedClock.invoke(TimeUnit.MILLISECONDS)).longValue();
    }

    /** The fresh kept response of key, or null when there is none or the request must go to the network. */
    public Object lookup(CacheSink method, String key) {
        if (invalidatedRequestKeys.contains(key)) {
            return null;
        }
        if (networkFirstMethods.contains(method) && ((NetworkStatus) networkState.a()).connected) {
            return null;
        }
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if (elapsedMillis() - (Long) entry[1] > TTL_MILLIS) {
            entries.remove(key);
            return null;
        }
        return entry[0];
    }

    public void store(String key, Object response) {
        entries.put(key, new Object[]{response, elapsedMillis()});
        invalidatedRequestKeys.remove(key);
    }

    /** A cached method's call: the network call starts only when the request finds no fresh response. */
    public static final class CachingCall extends ForwardingCall {
        public final CacheStorage cache;
        public final CacheSink method;
        public Logger2 listener;
        public Metadata headers;
        public int pendingRequests;
        public boolean started;

        public CachingCall(CacheStorage cache, CacheSink method, ByteArrayUtils delegate) {
            super(delegate);
            this.cache = cache;
            this.method = method;
        }

        @Override
        public void onSubscribe(Logger2 observer, Metadata subscription) {
            this.listener = observer;
            this.headers = subscription;
        }

        @Override
        public void onProgress(int value) {
            if (started) {
                delegate.onProgress(value);
            } else {
                pendingRequests += value;
            }
        }

        @Override
        public void onItem(Object item) {
            String key = keyOf(method, item);
            Object cached = started ? null : cache.lookup(method, key);
            if (cached != null) {
                listener.onCancel(new Metadata());
                listener.sendMessage(cached);
                listener.bind(RpcStatus.OK, new Metadata());
                return;
            }
            if (!started) {
                started = true;
                delegate.onSubscribe(new StoringListener(listener, cache, key), headers);
                if (pendingRequests > 0) {
                    delegate.onProgress(pendingRequests);
                }
            }
            delegate.onItem(item);
        }

        @Override
        public void onStart() {
            if (started) {
                delegate.onStart();
            }
        }

        @Override
        public void onError(String message, Throwable throwable) {
            if (started) {
                delegate.onError(message, throwable);
            }
        }
    }

    /** Keeps the last response of a network call and stores it when the call closes OK. */
    public static final class StoringListener extends ForwardingCallListener {
        public final CacheStorage cache;
        public final String key;
        public Object response;

        public StoringListener(Logger2 delegate, CacheStorage cache, String key) {
            super(delegate);
            this.cache = cache;
            this.key = key;
        }

        @Override
        public void sendMessage(Object obj) {
            this.response = obj;
            super.sendMessage(obj);
        }

        @Override
        public void bind(RpcStatus status, Metadata trailers) {
            if (status.isOk() && response != null) {
                cache.store(key, response);
            }
            delegate.bind(status, trailers);
        }

        @Override
        public List negotiate(String str, List list) {
            return delegate.negotiate(str, list);
        }

        @Override
        public Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
            return delegate.createInstance(cls);
        }
    }
}
