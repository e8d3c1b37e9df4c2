// Stands for the camera SDK's video decoder factory handed to the lens engine (the engine is a stand-in,
// see LSCoreManagerWrapper): it keeps the context, the resource resolver and the HDR tone-mapping flag.
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.dalmenix.sdk.io.ResourceResolver;

public final class VideoDecoderFactory {
    public final Context context;
    public final ResourceResolver resolver;
    public final boolean hdrToneMapping;

    public VideoDecoderFactory(Context context, ResourceResolver resolver, boolean hdrToneMapping) {
        this.context = context;
        this.resolver = resolver;
        this.hdrToneMapping = hdrToneMapping;
    }
}
