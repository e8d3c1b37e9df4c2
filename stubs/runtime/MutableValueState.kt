// Stand-in for Compose runtime's MutableState, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): a value that can be read and set.
package runtime

class MutableValueState(initial: Any?) : State {
    override var value: Any? = initial
}
