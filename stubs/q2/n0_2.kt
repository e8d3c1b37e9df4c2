// Stand-in for a minified class of Compose (SolidColor), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package q2

/** A brush of one colour, packed in [a]. */
class n0_2(@JvmField val a: Long)
