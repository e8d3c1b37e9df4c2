// Stand-in for a minified class of Compose (LocalTextStyle and ProvideTextStyle), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package continuation

import x1.CompositionLocal

object r4_2 {
    /** The text style in scope: one without a colour of its own unless one is provided. */
    @JvmField
    val a = CompositionLocal { t3.q0_2() }

    /** Composes [content] under [style]; this composer holds no provided values, so the content is composed as is. */
    @JvmStatic
    fun a(style: t3.q0_2, content: f2.f_2, composer: x1.o_2, changed: Int) {
        content.invoke(composer, changed)
    }
}
