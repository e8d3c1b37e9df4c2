// Stand-in for Compose's MutableState, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a value that can be read and set.
package runtimestate

class ObservableValue(@JvmField var value: Any?)
