// Stands for the camera SDK's context a lens core prompt is shown in (handed on to the prompt handler).
package com.belrorix.camerakit.internal;

public interface PromptContext {
}
