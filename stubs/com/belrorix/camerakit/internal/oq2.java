// Stands for the SDK's immutable set of int flags (oq2), built by app.camera.ActionHolder's flag builder.
package com.belrorix.camerakit.internal;

import android.util.SparseBooleanArray;

public final class oq2 {
    public final SparseBooleanArray a;

    public oq2(SparseBooleanArray flags) {
        this.a = flags;
    }
}
