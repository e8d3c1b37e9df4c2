// Stands for the camera SDK's layout of its native components, handed to the native component loader.
package com.belrorix.camerakit.internal;

import com.belrorix.nloader.android.NLOader;

public final class CameraKitNativeComponentsLayout implements NLOader.NativeComponentsLayout {
}
