// Stand-in for a minified part of the Compose foundation library (scrolling a scroll state by a
// delta), under the name the app's code names (Compose is not on the class path).
package app.motion

import app.user.ViewBindings

object Animations {
    /** Moves [state] by [delta] pixels at once; there are no frames to animate. */
    suspend fun animateBy(state: ViewBindings, delta: Int) {
        state.position.value += delta
    }
}
