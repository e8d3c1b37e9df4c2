// Stands for the camera SDK's component scopes: the scope of one lens session's components.
package com.belrorix.camerakit.internal

object ComponentScopes {

  /** A lens session's scope: the registry its components come from and the lens core context. */
  class LensSession(@JvmField val registry: Any?, @JvmField val context: Any?)
}
