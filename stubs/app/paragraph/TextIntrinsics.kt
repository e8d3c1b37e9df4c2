// Stand-in for Compose's Android paragraph intrinsics (Compose is a renderer and is not rebuilt), under
// the name the app's code imports: the font resolver, and the typefaces resolved so far that may still
// change (a TypefaceTracker chain, null when none).
package app.paragraph

class TextIntrinsics(@JvmField val fontResolver: Any?) {
    @JvmField
    var resolvedTypefaces: Any? = null
}
