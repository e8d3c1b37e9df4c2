// Stand-in for Compose runtime's State, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): a value that can be read.
package runtime

interface ObservableValue<T> {
    val value: T
}
