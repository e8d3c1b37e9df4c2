// Stands for the SDK media player's renderers factory. The renderers are the media engine's, which is
// not part of this build: it holds the context and whether decoder fallback is on, and builds none.
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.os.Handler;

public final class RenderersProvider implements ExecutorFactory {
    public final Context context;
    public final boolean enableDecoderFallback;

    public RenderersProvider(Context context, boolean enableDecoderFallback) {
        this.context = context;
        this.enableDecoderFallback = enableDecoderFallback;
    }

    @Override
    public Renderer[] createExecutors(Handler eventHandler, AudioCallback callback1, AudioCallback callback2,
            AudioCallback callback3, AudioCallback callback4) {
        return new Renderer[0];
    }
}
