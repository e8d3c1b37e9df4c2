// Stand-in for Compose's cached font result, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): a loaded typeface, or null when loading failed.
package fonts

class CachedFont(@JvmField val value: Any?)
