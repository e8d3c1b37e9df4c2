// Stands for the SDK's session over one lens core, to which its commands are submitted.
package com.belrorix.camerakit.internal

class LensCoreSession(@JvmField val lensCore: LensCore)
