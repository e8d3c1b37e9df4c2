// Stand-in for Compose's typeface dirty tracker (Compose is a renderer and is not rebuilt), under the
// name the app's code imports: one link of a chain of typeface results that may still change, with
// the typeface the result held when it was tracked.
package app.typeface

import fonts.TypefaceResult

class TypefaceTracker(@JvmField val result: Any, @JvmField val next: Any?) {
    @JvmField
    val typeface: Any? = (result as TypefaceResult).value
}
