// Stand-in for Compose foundation's drag-stopped event, under the name the app's code imports (Compose
// is a renderer and is not rebuilt): the fling velocity (a packed unit.Velocity) the drag ended with.
package gestures

class DragStopped(@JvmField val velocity: Long)
