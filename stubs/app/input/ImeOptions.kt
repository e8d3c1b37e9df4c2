// Stand-in for Compose's IME options (Compose is a renderer and is not rebuilt), under the name the
// app's code uses; the app's code uses only the default options.
package app.input

class ImeOptions {
    companion object {
        @JvmField
        val DEFAULT = ImeOptions()
    }
}
