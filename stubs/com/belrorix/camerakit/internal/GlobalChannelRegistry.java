// Stands for the SDK's process-wide registry of wire channel providers: providers are registered, refreshProviders publishes them, provider() gives the first one or null.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Logger;

public final class GlobalChannelRegistry {
    public static final Logger logger = Logger.getLogger(GlobalChannelRegistry.class.getName());
    public static GlobalChannelRegistry instance;

    private final LinkedHashSet<ChannelProvider> registered = new LinkedHashSet<>();
    private List<ChannelProvider> effective = Collections.emptyList();

    public synchronized void register(ChannelProvider provider) {
        registered.add(provider);
    }

    public synchronized void refreshProviders() {
        effective = Collections.unmodifiableList(new ArrayList<>(registered));
    }

    public synchronized List<ChannelProvider> providers() {
        return effective;
    }

    public synchronized ChannelProvider provider() {
        return effective.isEmpty() ? null : effective.get(0);
    }
}
