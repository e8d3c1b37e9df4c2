// Stand-in for a minified class of Compose (BasicTextField), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package q1

object k {
    /**
     * An editable text field over a String. Text input and drawing belong to the renderer, which is
     * not here: the field is not shown and takes no input.
     */
    @JvmStatic
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: j2.p_2, enabled: Boolean, textStyle: t3.q0_2,
        keyboardOptions: app.compose3.u0_2, keyboardActions: app.compose3.t0_2, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: app.input.f0_2, onTextLayout: Any?, interactionSource: j1.i_2,
        cursorBrush: q2.n0_2, decorationBox: f2.f_2, composer: x1.o_2, changed: Int, changed1: Int
    ) {
    }

    /** The same field over a TextFieldValue. */
    @JvmStatic
    fun b(
        value: y3.x_2, onValueChange: (y3.x_2) -> Unit, modifier: j2.p_2, enabled: Boolean, textStyle: t3.q0_2,
        keyboardOptions: app.compose3.u0_2, keyboardActions: app.compose3.t0_2, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: app.input.f0_2, onTextLayout: Any?, interactionSource: j1.i_2,
        cursorBrush: q2.n0_2, decorationBox: f2.f_2, composer: x1.o_2, changed: Int, changed1: Int, defaults: Int
    ) {
    }
}
