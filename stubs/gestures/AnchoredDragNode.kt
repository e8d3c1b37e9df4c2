// Stand-in for Compose foundation's anchored draggable node, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): the axis it drags on and whether drags run reversed.
package gestures

class AnchoredDragNode(@JvmField val orientation: Orientation, @JvmField val reverseDirection: Boolean)
