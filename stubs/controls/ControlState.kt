// Stand-in for the card payment SDK's sheet control state, under the name the app's code names (the
// payment processor's SDK is not rebuilt): whether the sheet is to close.
package controls

class ControlState {
    var closing = false
}
