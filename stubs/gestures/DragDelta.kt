// Stand-in for Compose foundation's drag delta event, under the name the app's code imports (Compose
// is a renderer and is not rebuilt): how far the pointer moved, as a packed geometry.Offset.
package gestures

class DragDelta(@JvmField val delta: Long)
