// Stands for the SDK's registry of lens sources: the stream of their results, made when first asked for.
package com.belrorix.camerakit.internal;

import kotlin.Lazy;

public final class SourceRegistry {
    public final Lazy results;

    public SourceRegistry(Lazy results) {
        this.results = results;
    }
}
