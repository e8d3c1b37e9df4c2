// Stand-in for a minified class of Compose (TextFieldValue), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package y3

/** A text field's value: its text [a] and its selection [b] (start and end packed in a long). */
class x_2(@JvmField val a: t3.f_2, @JvmField val b: Long)
