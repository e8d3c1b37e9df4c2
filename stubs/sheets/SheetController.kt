// Stand-in for the card payment SDK's bottom sheet state, under the name the app's code names (the
// payment processor's SDK and its UI toolkit are not rebuilt): whether the sheet shows.
package sheets

class SheetController {
    var visible = true

    suspend fun hide() {
        visible = false
    }
}
