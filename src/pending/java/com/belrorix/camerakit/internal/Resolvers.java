// The camera SDK's lookup helpers: loading service providers (its wire client's load-balancer providers) and parsing a resource address.
package com.belrorix.camerakit.internal;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

public final class Resolvers {
    private Resolvers() {
    }

    /**
     * The available providers of the type: those the service loader finds, else the known classes
     * instantiated directly; highest priority first.
     */
    public static List loadAll(Class type, Iterable knownClasses, ClassLoader classLoader, ProviderPriorityAccessor accessor) {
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
        List<Object> available = new ArrayList<>();
        for (Object provider : found) {
            if (accessor.isAvailable(provider)) {
                available.add(provider);
            }
        }
        Collections.sort(available, (a, b) -> Integer.compare(accessor.getPriority(b), accessor.getPriority(a)));
        return Collections.unmodifiableList(available);
    }

    /** An http(s) address is remote; any other address names a resource the lens core serves. */
    public static ResourceUri parseUri(String uri) {
        String scheme = uri == null ? null : Uri.parse(uri).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return new RemoteUri(uri);
        }
        return new CoreResourceUri();
    }
}
