// Stands for the SDK's remote service defaults: the shared logger of the remote service client and the two keys its
// response cache is built with.
package com.belrorix.camerakit.internal;

public final class RemoteServiceDefaults {
    public static final RemoteServiceLogger logger = new RemoteServiceLogger("RemoteService");
    public static final CacheKey cacheKey = new NamedKey("primary");
    public static final CacheKey secondaryCacheKey = new NamedKey("secondary");

    private RemoteServiceDefaults() {
    }

    /** A cache key known by its name. */
    public static final class NamedKey implements CacheKey {
        public final String name;

        public NamedKey(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
