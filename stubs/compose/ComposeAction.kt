// Stand-in for Compose's a composable action, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): an action to run.
package compose

fun interface ComposeAction {
    fun invoke()
}
