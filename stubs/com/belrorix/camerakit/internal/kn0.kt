// Stand-in for a minified class of Compose's text input (the editing buffer's text store; Compose is
// a renderer and is not rebuilt), under the name the app's code names. Holds the text; r() is its length.
package com.belrorix.camerakit.internal

class kn0(text: String) {
    private val builder = StringBuilder(text)

    fun r(): Int = builder.length

    fun replace(start: Int, end: Int, text: String) {
        builder.replace(start, end, text)
    }

    override fun toString(): String = builder.toString()
}
