// The SDK's face detection settings source: the context a face detector factory is built with.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class DetectorConfig {
    public final Context context;

    public DetectorConfig(Context context) {
        this.context = context;
    }
}
