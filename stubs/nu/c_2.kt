// Stand-in for a minified class of kotlinx.coroutines (its mutex), under the name the app's code
// names, handing on to the served kotlinx.coroutines.sync.Mutex. It holds only the members
// app.checkout.PaymentSheetLambda uses: [g] updates the owner field, [f] unlocks for an owner.
package nu

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class c_2(locked: Boolean = false) {
    @Volatile
    @JvmField
    var owner: Any? = null

    @JvmField
    val mutex: Mutex = Mutex(locked)

    /** Unlocks the mutex held by [owner] (null: any holder); throws when it isn't locked so. */
    fun f(owner: Any?) = mutex.unlock(owner)

    companion object {
        @JvmField
        val g: AtomicReferenceFieldUpdater<c_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner")
    }
}
