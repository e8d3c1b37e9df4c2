// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: an image reader's size, image format and the most images it holds.
package e0

class m0_2(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val format: Int,
    @JvmField val maxImages: Int
)
