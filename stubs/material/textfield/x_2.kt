// Stand-in for a minified class of Compose (a text field's label transition), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package material.textfield

class x_2 private constructor() {
    /**
     * Animates the label between its large and small places for [inputState] and composes
     * [content]. There is no animation here: the content is composed once.
     */
    fun a(
        inputState: gs.p_2, smallLabelColor: Long, largeLabelColor: Long, labelColor: gs.k, showLabel: Boolean,
        content: f2.f_2, composer: x1.o_2, changed: Int
    ) {
        content.invoke(composer, 6)
    }

    companion object {
        @JvmField
        val a = x_2()
    }
}
