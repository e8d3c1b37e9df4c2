// The camera SDK's on-subscribe source of the display rotation (ComponentFactory kind 12, kind 0): it emits the
// current rotation of the context's default display (a Surface.ROTATION_* value), then completes. Behaviour read
// from the call shape (a created stream over a Context, next to a fixed just(0)).
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.WindowManager;

public final class DisplayRotationSource implements SubscribeAction {
    public final Context context;
    public final int kind;

    public DisplayRotationSource(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        emitter.emit(windowManager == null ? 0 : windowManager.getDefaultDisplay().getRotation());
        emitter.complete();
    }
}
