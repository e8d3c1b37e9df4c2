// Stand-in for the UI toolkit's text field handle state (Compose is a renderer and is not rebuilt),
// under the name the app's code uses: which handles a text field shows.
package textinput

enum class HandleMode { None, Selection, Cursor }
