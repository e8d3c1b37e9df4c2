// The SDK's actions on the lens carousel.
package com.belrorix.camerakit.internal

sealed class CarouselActions {

  /**
   * Activates the carousel for a session state; [entering] is true when the session state follows
   * a non-session action, and [flagStream] is the stream that the categories flag drives.
   */
  class Activate(
    @JvmField val state: AbstractSessionState,
    @JvmField val entering: Boolean,
    @JvmField val flagStream: Observable3
  ) : CarouselActions() {
    override fun toString(): String = "Activate(state=$state, entering=$entering)"
  }
}
