// Stands for the SDK's Completable that tells a prompt handler there is no prompt, then completes.
package com.belrorix.camerakit.internal;

public final class PromptFallback extends BaseObservable {
    public final PromptHandler handler;
    public final int kind;

    public PromptFallback(PromptHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        new TaskWork((Runnable) handler::onNoPrompt, 0).subscribe(observer);
    }
}
