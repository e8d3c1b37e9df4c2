// Stand-in for a minified Compose composable that draws an effect (Compose is not on the class
// path; a renderer is not rebuilt): drawing in a context does nothing.
package app.effects

import app.runtime.RenderContext

object ImageEffect {
    @JvmStatic
    fun draw(flags: Int, context: RenderContext) {
    }
}
