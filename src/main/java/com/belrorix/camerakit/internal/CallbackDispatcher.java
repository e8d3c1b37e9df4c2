// Stands for the camera SDK's callback dispatcher that BoundedPool's (context, handler, callback) form builds: it holds the pool, the handler its callbacks run on and the event callback (behaviour read from the call shape; no caller reaches further).
package com.belrorix.camerakit.internal;

import android.os.Handler;

public final class CallbackDispatcher {
    public final BoundedPool owner;
    public final Handler handler;
    public final EventCallback callback;

    public CallbackDispatcher(BoundedPool owner, Handler handler, EventCallback callback) {
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
    }
}
