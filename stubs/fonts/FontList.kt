// Stand-in for Compose's FontListFontFamily, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): a family made of font resources.
package fonts

class FontList(@JvmField val fonts: List<FontEntry>)
