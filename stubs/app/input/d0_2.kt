// Stand-in for a minified class of Compose (TransformedText), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package app.input

/** A text as shown ([a]) and the mapping of offsets between it and the original ([b]). */
class d0_2(@JvmField val a: t3.f_2, @JvmField val b: Any?)
