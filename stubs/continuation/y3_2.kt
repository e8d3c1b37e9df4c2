// Stand-in for a minified class of Compose (text field defaults), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package continuation

object y3_2 {
    /** The default text field shape: rounded top corners of 4 dp. */
    @JvmStatic
    fun b(composer: x1.o_2): q2.l0_2 = q2.l0_2(4f)

    /** [modifier] with the indicator line under the field; nothing is drawn here. */
    @JvmStatic
    fun c(modifier: j2.p_2, enabled: Boolean, isError: Boolean, interactionSource: j1.i_2, colors: i1_2): j2.p_2 = modifier
}
