// Stands for the camera SDK's task that shows a lens core prompt on a prompt view.
package com.belrorix.camerakit.internal;

public final class PromptTask implements Runnable {
    public final PromptView view;
    public final LensCore.Prompt prompt;
    public final boolean enabled;
    public final PromptCallbacks callbacks;

    public PromptTask(PromptView view, LensCore.Prompt prompt, boolean enabled, PromptCallbacks callbacks) {
        this.view = view;
        this.prompt = prompt;
        this.enabled = enabled;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        view.show(prompt, enabled, callbacks);
    }
}
