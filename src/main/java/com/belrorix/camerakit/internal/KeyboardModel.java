// Stands for the camera SDK's lens keyboard model: what a lens's text input knows about its on-screen keyboard.
package com.belrorix.camerakit.internal;

public interface KeyboardModel {
}
