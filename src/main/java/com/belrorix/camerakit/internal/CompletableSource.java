// Stands for the SDK's on-subscribe actions of its created streams (minified, merged by kind). Kind 1 hands a bridge
// request to the lens session bridge's request buffer, whose event stream answers it, and ends. Kind 8 would show the
// given dialog for a display key; the dialog builder holds nothing to show, so it ends at once.
package com.belrorix.camerakit.internal;

public final class CompletableSource implements SubscribeAction {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompletableSource(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        if (kind == 1) {
            ((LensSessionBridge) second).buffer.onNext(first);
        }
        emitter.complete();
    }
}
