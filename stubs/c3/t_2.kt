// Stand-in for a minified class of Compose (pointer change queries), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package c3

import app.pointer.v_2

object t_2 {
    /** Whether the pointer is up, consumed or not. */
    @JvmStatic
    fun a(change: v_2): Boolean = !change.change.down

    /** Whether the pointer went up in this change and no handler has consumed it. */
    @JvmStatic
    fun b(change: v_2): Boolean = !change.isConsumed && change.change.previousDown && !change.change.down
}
