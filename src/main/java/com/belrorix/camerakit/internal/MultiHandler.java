// Stands for the SDK media player's data source factory that reads a track's bytes through the lens
// engine's resource resolver.
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.io.ResourceResolver;

public final class MultiHandler {
    public final ResourceResolver resolver;
    public final int kind;

    public MultiHandler(ResourceResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }
}
