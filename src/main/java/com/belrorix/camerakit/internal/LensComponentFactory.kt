// Stands for the camera SDK's factory of one lens session component, made for a lens core context.
package com.belrorix.camerakit.internal

fun interface LensComponentFactory {
  fun create(context: LensCoreContext): Any?
}
