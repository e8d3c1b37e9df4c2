// Stand-in for Compose's DefaultFontFamily, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): the platform's default family.
package fonts

class DefaultFontSource
