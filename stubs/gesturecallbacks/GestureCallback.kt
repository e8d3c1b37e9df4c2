// Stand-in for the UI toolkit's gesture callback (minified, kind-chosen), under the name the app's code
// names (the toolkit is a renderer and is not rebuilt): it hands a gesture handler the scope the gesture
// runs in and its state; kind 15 is a pointer gesture (PointerScope, GestureState), kind 16 a drag
// (DragScope, DragSession).
package gesturecallbacks

class GestureCallback(@JvmField val kind: Int, @JvmField val scope: Any?, @JvmField val state: Any?)
