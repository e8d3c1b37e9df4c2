// Stand-in for a minified class of Compose (the VisualTransformation that shows the text as it is), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package y3

import app.input.d0_2
import app.input.f0_2

class e0_2 private constructor() : f0_2 {
    override fun a(text: t3.f_2): d0_2 = d0_2(text, null)

    companion object {
        @JvmField
        val a: f0_2 = e0_2()
    }
}
