// Stand-in for Compose foundation's Orientation, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the axis a gesture or scroll runs on.
package gestures

enum class Orientation {
    Vertical,
    Horizontal
}
