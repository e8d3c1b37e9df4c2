// Stands for the camera SDK's lens core context: whether the lens core runs standalone.
package com.belrorix.camerakit.internal

class LensCoreContext(@JvmField val isStandalone: Boolean)
