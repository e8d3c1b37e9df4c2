// Stand-in for Compose runtime's MutableState, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): a value that can be read and set.
package runtime

class MutableValue<T>(initial: T) : ObservableValue<T> {
    override var value: T = initial
}
