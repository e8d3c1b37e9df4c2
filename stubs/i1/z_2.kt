// Stand-in for a minified class of Compose (drag gesture detection), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package i1

import app.pointer.v_2
import c3.n0_2
import c3.n_2
import kotlinx.coroutines.withTimeoutOrNull

object z_2 {
    /** The share of the touch slop that a mouse must move (a mouse slop of 0.125 dp against 18 dp). */
    @JvmField
    val a = 0.125f / 18f

    /**
     * Waits for the pointer [pointerId] to stay down for the long press timeout: the pointer's last
     * change then, or null when it goes up first.
     */
    @JvmStatic
    suspend fun b(scope: n0_2, pointerId: Long): Any? {
        var last = scope.f.A0.a.firstOrNull { (it as v_2).a == pointerId } as v_2?
        var wentUp = false
        withTimeoutOrNull(scope.d().b()) {
            while (true) {
                val change = scope.b(n_2.Main).a.firstOrNull { (it as v_2).a == pointerId } as v_2? ?: continue
                if (!change.change.down) {
                    wentUp = true
                    return@withTimeoutOrNull
                }
                last = change
            }
        }
        return if (wentUp) null else last
    }

    /**
     * Hands each move of the pointer [pointerId] to [onDrag] until it goes up: true then, false when
     * another handler consumed its change first.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun c(scope: n0_2, pointerId: Long, onDrag: Any): Boolean {
        while (true) {
            val change = scope.b(n_2.Main).a.firstOrNull { (it as v_2).a == pointerId } as v_2? ?: continue
            if (change.isConsumed) return false
            if (!change.change.down) return true
            (onDrag as (Any?) -> Any?).invoke(change)
        }
    }
}
