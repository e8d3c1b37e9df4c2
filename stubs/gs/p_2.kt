// Stand-in for a minified class of Compose (a text field's input phase), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package gs

enum class p_2 { Focused, UnfocusedEmpty, UnfocusedNotEmpty }
