// The camera SDK media player builder's supplier of a context-bound service (behaviour read from the call
// shape in CameraSessionConfig: kinds 0 and 1). The media engine is not part of this build, so the supplier
// hands back the application context the service is built for.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class ServiceFactory implements ValueProvider2 {
    public final Context context;
    public final int kind;

    public ServiceFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
