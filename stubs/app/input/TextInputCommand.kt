// Stand-in for Compose's platform text input commands (Compose is a renderer and is not rebuilt),
// under the name the app's code uses: what a text input session asks of the keyboard.
package app.input

enum class TextInputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }
