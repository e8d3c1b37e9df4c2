// Stand-in for Compose's IME action (Compose is a renderer and is not rebuilt), under the name the
// app's code uses: the action code an editor reports (go, search, send, done, ...).
package app.input

data class ImeAction(@JvmField val value: Int)
