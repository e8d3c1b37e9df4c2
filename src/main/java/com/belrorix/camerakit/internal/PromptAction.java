// Stands for the camera SDK's action that asks a prompt handler to put a lens core prompt to the user.
package com.belrorix.camerakit.internal;

public final class PromptAction implements Runnable {
    public final PromptContext context;
    public final LensCore.Prompt prompt;
    public final PromptHandler handler;
    public final int kind;

    public PromptAction(PromptContext context, LensCore.Prompt prompt, PromptHandler handler, int kind) {
        this.context = context;
        this.prompt = prompt;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.onPrompt(context, prompt);
    }
}
