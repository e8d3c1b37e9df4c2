// Stand-in for the minified name of androidx.concurrent's future completer (not on the class path):
// a(value) completes the future with value; later calls are ignored.
package k4

import java.util.concurrent.CompletableFuture

class h_2 {
    @JvmField
    val future: CompletableFuture<Any?> = CompletableFuture()

    fun a(value: Any?): Boolean = future.complete(value)
}
