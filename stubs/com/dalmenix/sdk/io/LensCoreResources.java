// Stand-in for the lens engine's resource registry (part of the native core's stand-in, see
// LSCoreManagerWrapper): one resolver for the whole process.
package com.dalmenix.sdk.io;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;

public final class LensCoreResources {
    private static final ResourceResolver RESOLVER = new ResourceResolver() {
        /** The native engine that holds lens resources is not rebuilt, so no resource is found. */
        @Override
        public AssetFileDescriptor openResourceFd(Uri uri) throws FileNotFoundException {
            throw new FileNotFoundException("No lens resource at " + uri);
        }
    };

    private LensCoreResources() {
    }

    public static ResourceResolver getResolver() {
        return RESOLVER;
    }
}
