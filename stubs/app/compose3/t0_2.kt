// Stand-in for a minified class of Compose (KeyboardActions), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package app.compose3

/** What the keyboard's done and go actions run; [defaults] marks the ones left out. */
class t0_2(@JvmField val onDone: ((Any?) -> Unit)?, @JvmField val onGo: ((Any?) -> Unit)?, defaults: Int)
