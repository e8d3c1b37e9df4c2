// Stand-in for a minified class of Compose (Shape), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package q2

/** A shape with rounded corners of [cornerRadius] dp. */
open class l0_2(@JvmField val cornerRadius: Float)
