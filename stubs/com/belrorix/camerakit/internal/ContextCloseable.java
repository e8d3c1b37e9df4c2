// Stands for the camera SDK's closeable bound to a context: closing it unregisters the broadcast
// receiver that was registered on that context.
package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import java.io.Closeable;

public final class ContextCloseable implements Closeable {
    public final int kind;
    public final Context context;
    public final Object target;

    public ContextCloseable(int kind, Context context, Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }

    @Override
    public void close() {
        context.unregisterReceiver((BroadcastReceiver) target);
    }
}
