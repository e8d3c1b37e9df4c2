// Stand-in for Compose runtime's State, under the name the app's code imports (Compose is a renderer
// and is not rebuilt): a value that can be read.
package runtime

interface State {
    val value: Any?
}
