package com.belrorix.camerakit.internal;

import android.content.Context;

/**
 * Holds the context whose cache folder keeps the animations fetched over the network.
 */
public final class t52 {
    public final Context b;

    public t52(Context b) {
        this.b = b;
    }
}
