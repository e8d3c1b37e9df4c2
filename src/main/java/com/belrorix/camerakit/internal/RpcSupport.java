// The camera SDK's wire-client support: loading channel providers, and the descriptors of its asset, report and prefetch calls.
// The method paths are this program's own ("RpcSupport/<Method>"): no maker's server is reachable, and no caller in the tree sends on these three, so they carry no marshallers.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

public final class RpcSupport {
    private static final CacheSink GET_ASSET = unary("GetAsset");
    private static final CacheSink REPORT = unary("Report");
    private static final CacheSink PREFETCH = unary("Prefetch");

    private RpcSupport() {
    }

    private static CacheSink unary(String method) {
        MethodDescriptorBuilder builder = CacheSink.newBuilder();
        builder.type = MethodType.UNARY;
        builder.fullMethodName = CacheSink.generateFullMethodName("RpcSupport", method);
        return builder.build();
    }

    public static CacheSink getAssetMethod() {
        return GET_ASSET;
    }

    public static CacheSink reportMethod() {
        return REPORT;
    }

    public static CacheSink prefetchMethod() {
        return PREFETCH;
    }

    /**
     * The usable providers of the type: those the service loader finds, else the known classes
     * instantiated directly; highest priority first.
     */
    public static List loadProviders(Class type, Iterable knownClasses, ClassLoader classLoader, PriorityAccessor accessor) {
        List<Object> found = new ArrayList<>();
        for (Object provider : ServiceLoader.load(type, classLoader)) {
            found.add(provider);
        }
        if (found.isEmpty()) {
            for (Object known : knownClasses) {
                try {
                    found.add(((Class<?>) known).asSubclass(type).getConstructor().newInstance());
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new IllegalStateException("Provider " + known + " could not be instantiated", e);
                }
            }
        }
        List<Object> usable = new ArrayList<>();
        for (Object provider : found) {
            if (accessor.test(provider)) {
                usable.add(provider);
            }
        }
        Collections.sort(usable, (a, b) -> Integer.compare(accessor.detectSdkLevel(b), accessor.detectSdkLevel(a)));
        return Collections.unmodifiableList(usable);
    }
}
