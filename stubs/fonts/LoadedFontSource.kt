// Stand-in for Compose's LoadedFontFamily, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): a family made from a typeface that is already loaded.
package fonts

class LoadedFontSource(@JvmField val holder: Holder) {
    class Holder(@JvmField val typeface: Any?)
}
