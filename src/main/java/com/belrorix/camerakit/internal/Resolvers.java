// The camera SDK's lookup helper that parses a resource address (its provider loading is RpcSupport.loadProviders).
package com.belrorix.camerakit.internal;

import android.net.Uri;

public final class Resolvers {
    private Resolvers() {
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
