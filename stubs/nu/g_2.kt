// Stand-in for a minified class of kotlinx.coroutines (its semaphore), under the name the app's code
// names, handing on to the served kotlinx.coroutines.sync.Semaphore. It holds only the member
// app.checkout.PaymentSheetLambda uses: [b] gives a permit back.
package nu

import kotlinx.coroutines.sync.Semaphore

class g_2(permits: Int, acquiredPermits: Int = 0) {
    @JvmField
    val semaphore: Semaphore = Semaphore(permits, acquiredPermits)

    fun b() = semaphore.release()
}
