// Stand-in for Compose runtime's disposable effect result that has nothing to undo, under the name
// the app's code imports (Compose is a renderer and is not rebuilt).
package transition

class EmptyDisposeAction(kind: Int) : DisposeAction(kind, null, null) {
    override fun dispose() {
    }
}
