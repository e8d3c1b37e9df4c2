// Stand-in for Compose's DrawScope, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a draw with its context.
package drawscope

interface ScopedDraw {
    fun drawContext(): DrawContext
}
