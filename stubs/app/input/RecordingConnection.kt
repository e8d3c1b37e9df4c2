// Stand-in for Compose's recording input connection (Compose is a renderer and is not rebuilt),
// under the name the app's code uses: the value an editor connection shows, whether it is still
// active, and whether (under which token) the editor monitors extracted text.
package app.input

class RecordingConnection(@JvmField var value: TextFieldValue) {
    @JvmField
    var active: Boolean = true

    @JvmField
    var monitorExtractedText: Boolean = false

    @JvmField
    var extractedTextToken: Int = 0
}
