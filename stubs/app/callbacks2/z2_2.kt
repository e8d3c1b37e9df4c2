// Stand-in for a minified lambda of androidx DataStore and Compose, under the name the app's code names
// (neither is served in this form). Kind 15 is told the names of changed files in the directory of the
// file [a] and sends a signal to the producer [b] when that file itself changed. Kind 21 hands a mouse
// drag to the selection observer [a], grown by the adjustment [b], and consumes the change when the
// selection changed.
package app.callbacks2

import java.io.File
import kotlinx.coroutines.channels.ProducerScope

class z2_2(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 15 && value == (a as File).name) (b as ProducerScope<Any?>).trySend(Unit)
        if (kind == 21) {
            val change = value as app.pointer.v_2
            if ((a as q3.j_2).onDrag(change.c, b as u1.o_2)) change.a()
        }
    }
}
