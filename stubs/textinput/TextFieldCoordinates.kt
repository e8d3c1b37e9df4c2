// Stand-in for Compose's a text field's layout state, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the coordinates the text field was last laid out at.
package textinput

import layouts.Coordinates

class TextFieldCoordinates {
    @JvmField
    var coordinates: Coordinates? = null
}
