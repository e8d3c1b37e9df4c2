// Stand-in for an action that Compose's AndroidComposeView runs outside a frame (Compose is a
// renderer, not on the class path), under the name the code uses.
package frame

fun interface OutOfFrameAction {
    fun invoke()
}
