// Stand-in for a navigation state holder of the card payment SDK's screens, under the name the
// app's code names (the SDK is not rebuilt): it takes each new value of the screen it follows.
package app.state

interface NavState {
    fun onValue(value: Any?)
}
