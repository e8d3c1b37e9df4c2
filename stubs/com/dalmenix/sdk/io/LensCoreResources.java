// Stand-in for the lens engine's resource registry (part of the native core's stand-in, see
// LSCoreManagerWrapper): one resolver for the whole process.
package com.dalmenix.sdk.io;

public final class LensCoreResources {
    private static final ResourceResolver RESOLVER = new ResourceResolver() {
    };

    private LensCoreResources() {
    }

    public static ResourceResolver getResolver() {
        return RESOLVER;
    }
}
