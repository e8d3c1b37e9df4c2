// Stands for the camera SDK's lens catalog: the stream of its updates (each a collection of key-to-entry pairs) and the stream of the selected key.
package com.belrorix.camerakit.internal

class LensCatalog(@JvmField val updates: Observable3, @JvmField val selection: Observable3, @JvmField val lensUpdates: DeferredStream)
