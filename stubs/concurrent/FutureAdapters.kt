// Stand-in for CameraX's adapter from a callback to a future (androidx.concurrent's CallbackToFutureAdapter;
// not served on Maven Central), under the name the app's code names: getFuture hands a new completer to the
// resolver and gives the future that completer completes.
package concurrent

import com.google.common.util.concurrent.ListenableFuture
import completer.Completer
import futures.FutureResolver

object FutureAdapters {
    @JvmStatic
    fun getFuture(resolver: FutureResolver): ListenableFuture<Any?> {
        val completer = Completer()
        resolver.attach(completer)
        return completer.future
    }
}
