package com.belrorix.camerakit.internal;

import android.content.Context;

/**
 * Holds the context whose cache folder keeps the animations fetched over the network.
 */
public final class AnimationCacheContext {
    public final Context context;

    public AnimationCacheContext(Context context) {
        this.context = context;
    }
}
