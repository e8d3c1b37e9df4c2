// Stand-in for Compose's font family resolver (Compose is a renderer and is not rebuilt), under the
// name the app's code imports: resolves a family at a weight, style and synthesis to a typeface
// result (a fonts.TypefaceResult); Compose hands it in.
package app.fonts

import font.Weight

interface FontResolver {
    fun resolve(family: Any?, weight: Weight, style: Int, synthesis: Int): Any
}
