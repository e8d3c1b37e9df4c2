// Stands for the camera SDK's frame handed to face detection (no caller in this program builds one yet).
package com.belrorix.camerakit.internal;

public final class Frame {
}
