// Stand-in for a minified class of Compose (Typography), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package continuation

/** The theme's text styles: [g] the large body style, [l] the small body style. */
class s4_2(@JvmField val g: t3.q0_2, @JvmField val l: t3.q0_2)
