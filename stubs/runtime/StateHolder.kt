// Stand-in for Compose runtime's State, under the other name the minified code imports (Compose is a
// renderer and is not rebuilt): the same type as runtime.State.
package runtime

typealias StateHolder = State
