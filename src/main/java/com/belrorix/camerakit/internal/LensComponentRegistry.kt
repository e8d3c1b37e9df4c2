// Stands for the camera SDK's registry of a lens session's components, keyed by component class:
// ready providers for standalone contexts, factories for the others.
package com.belrorix.camerakit.internal

class LensComponentRegistry(
  @JvmField val providers: LinkedHashMap<Any?, Any?> = LinkedHashMap(),
  @JvmField val factories: LinkedHashMap<Any?, Any?> = LinkedHashMap()
)
