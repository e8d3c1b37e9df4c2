// Stands for the camera SDK's handle on the lens core manager that a session's registry gave.
package com.belrorix.camerakit.internal

import com.dalmenix.sdk.LSCoreManagerWrapper

class LensCoreManagerHandle(@JvmField val manager: LSCoreManagerWrapper)
