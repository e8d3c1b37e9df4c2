// Stands for the camera SDK's signals that a lens stream emits to its host; TONE_PROMPT asks the host to prompt the user to turn the sound on.
package com.belrorix.camerakit.internal;

public enum LensSignal {
    TONE_PROMPT
}
