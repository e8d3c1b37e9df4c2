// The SDK's binding of a lens core: holds the core that a layer store is built over (LensComponentProvider
// kinds 9 and 23).
package com.belrorix.camerakit.internal

class LensCoreBinding(@JvmField val context: Any?)
