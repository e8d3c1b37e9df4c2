// The SDK's view visibility states (shown or gone) that its mappers turn into View.VISIBLE / View.GONE.
package com.belrorix.camerakit.internal

enum class VisibilityState { VISIBLE, GONE }

object VisibilityStates {
    @JvmField
    val VISIBLE = VisibilityState.VISIBLE

    @JvmField
    val GONE = VisibilityState.GONE
}
