// Stands for the SDK's holder of the context whose resources the legal processor reads.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class ContextResources {
    public final Context context;

    public ContextResources(Context context) {
        this.context = context;
    }
}
