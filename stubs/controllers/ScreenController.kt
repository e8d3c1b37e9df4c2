// Stand-in for a controller of the card payment SDK's Compose UI, under the name the minified code
// imports (the SDK and Compose are not rebuilt): told when the lifecycle it watches moves.
package controllers

fun interface ScreenController {
    fun onLifecycleEvent(event: androidx.lifecycle.Lifecycle.Event)
}
