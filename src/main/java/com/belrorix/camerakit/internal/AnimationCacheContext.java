package com.belrorix.camerakit.internal;

import android.content.Context;

/**
 * Holds the context whose cache folder keeps the animations fetched over the network.
 */
public final class AnimationCacheContext {
    public final Context b;

    public AnimationCacheContext(Context b) {
        this.b = b;
    }
}
