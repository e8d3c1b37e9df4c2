// Stand-in for Compose's AnimationVector4D, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): four animated floats.
package vectors

class Vector4(
    @JvmField var v1: Float,
    @JvmField var v2: Float,
    @JvmField var v3: Float,
    @JvmField var v4: Float,
)
