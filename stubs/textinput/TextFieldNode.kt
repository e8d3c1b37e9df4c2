// Stand-in for Compose's a text field's modifier node, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): its layout state.
package textinput

class TextFieldNode {
    @JvmField
    val fieldState = TextFieldCoordinates()
}
