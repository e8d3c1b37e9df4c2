// Stand-in for the UI toolkit's pointer input scope, animation policy, keyboard and view settings
// (minified in the code), under the names the app's code names (the toolkit is a renderer and is not
// rebuilt).
package ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Where pointer events of one element arrive. */
interface PointerScope

/** A context element that takes over how endless animations are run. */
class AnimationPolicy : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<AnimationPolicy>
}

/** How long a press must last to count as a long press, in milliseconds. */
class ViewConfig(val longPressTimeoutMillis: Long = 400L, val doubleTapTimeoutMillis: Long = 300L)
