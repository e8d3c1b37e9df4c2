// Stand-in for a minified class of Compose (VisualTransformation), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package app.input

/** Changes how a text field shows its text, such as masking a password. */
interface f0_2 {
    fun a(text: t3.f_2): d0_2
}
