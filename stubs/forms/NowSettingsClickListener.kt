// Stand-in for a part of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): hands a launch result on to the controller that waits for it.
package forms

class NowSettingsClickListener(@JvmField val settings: Settings) {
    class Settings(@JvmField val controller: Controller)

    class Controller(@JvmField val onResult: (Any?) -> Any?)
}
