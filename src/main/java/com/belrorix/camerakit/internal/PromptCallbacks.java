// Stands for the camera SDK's callbacks a prompt view tells the user's answer to a lens core prompt.
package com.belrorix.camerakit.internal;

public interface PromptCallbacks {
    void onAnswer(LensCore.Prompt prompt, boolean accepted);
}
