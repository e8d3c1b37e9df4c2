// The camera SDK wire client's process-wide registry of load-balancing policies: providers by policy name.
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Logger;

public final class PolicyRegistry {
    public static final Logger logger = Logger.getLogger(PolicyRegistry.class.getName());
    /** The provider classes tried when the service loader finds none. */
    public static final List knownClasses = Collections.singletonList(RoundRobinProvider.class);
    public static PolicyRegistry instance;

    private final LinkedHashSet registered = new LinkedHashSet();
    public LinkedHashMap policies = new LinkedHashMap();

    public synchronized void register(BalancerProvider provider) {
        this.registered.add(provider);
    }

    /** Rebuilds the name map; providers come in priority order, so the first one of a name stays. */
    public synchronized void refresh() {
        LinkedHashMap byName = new LinkedHashMap();
        for (Object provider : this.registered) {
            String name = ((BalancerProvider) provider).getPolicyName();
            if (!byName.containsKey(name)) {
                byName.put(name, provider);
            }
        }
        this.policies = byName;
    }
}
