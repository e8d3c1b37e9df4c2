// Stands for the camera SDK's media-picker client listener that MediaPickerController hands to the lens engine
// wrapper (read from the call shape): it holds the controller whose media state and requests it answers from.
package com.belrorix.camerakit.internal;

public final class MediaPicker {
    public final MediaPickerController controller;

    public MediaPicker(MediaPickerController controller) {
        this.controller = controller;
    }
}
