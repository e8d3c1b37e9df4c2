// Stand-in for a minified class of Compose (PointerEventPass), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package c3

enum class n_2 { Initial, Main, Final }
