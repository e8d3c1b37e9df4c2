// Stands for the camera SDK's on-subscribe action of a view's attach stream (MultiModeCodec kind 16, the only
// one built): it is built with no view to watch, so it completes at once without a value (read from the call shape).
package com.belrorix.camerakit.internal;

public final class ViewSupplier implements SubscribeAction {
    public final int kind;

    public ViewSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        emitter.complete();
    }
}
