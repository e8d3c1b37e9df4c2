// Stands for the SDK's GLES helper of the lens renderer (a renderer part, not rebuilt): holds the context and the GLES wrapper it was made with.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class GlesHelper {
    public final Context context;
    public final GlErrorChecker gles;

    public GlesHelper(Context context, GlErrorChecker gles) {
        this.context = context;
        this.gles = gles;
    }
}
