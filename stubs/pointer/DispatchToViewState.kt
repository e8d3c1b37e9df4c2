// Stand-in for Compose's state of handing touches on to an Android view, under the name the app's code
// imports (Compose is a renderer and is not rebuilt): not yet known, handed on, or not handed on.
package pointer

enum class DispatchToViewState {
    Unknown,
    Dispatching,
    NotDispatching,
}
