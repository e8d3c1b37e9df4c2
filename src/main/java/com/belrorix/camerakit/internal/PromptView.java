// Stands for the camera SDK's view that shows a lens core prompt, with its answer controls enabled or not,
// telling the callbacks what the user answers.
package com.belrorix.camerakit.internal;

public interface PromptView {
    void show(LensCore.Prompt prompt, boolean enabled, PromptCallbacks callbacks);
}
