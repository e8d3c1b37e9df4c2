// Stands for the camera SDK's handler of lens core prompts: asked to put a prompt to the user in its
// context, or told that there is no prompt to show.
package com.belrorix.camerakit.internal;

public interface PromptHandler {
    void onPrompt(PromptContext context, LensCore.Prompt prompt);

    void onNoPrompt();
}
