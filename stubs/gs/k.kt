// Stand-in for a minified class of Compose (a text field's label colour), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package gs

import q2.s_2

/** The label colour of a text field in a given input phase, taken from [colors]. */
class k(
    @JvmField val interactionSource: j1.i_2,
    @JvmField val colors: continuation.i1_2,
    @JvmField val enabled: Boolean,
    @JvmField val isError: Boolean
) {
    fun b(phase: p_2, composer: x1.o_2, changed: Int): Any =
        s_2(colors.b(enabled, isError, phase == p_2.Focused))
}
