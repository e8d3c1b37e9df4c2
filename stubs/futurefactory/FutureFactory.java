// Stand-in for CameraX's CallbackToFutureAdapter.getFuture (androidx.concurrent is not served on
// Maven Central), under the name the minified code imports: hands a new Completer to the resolver and
// returns the future that the completer completes; a resolver that throws fails the future.
package futurefactory;

import completer.Completer;
import futures.CompleterFuture;
import futures.FutureResolver;

public final class FutureFactory {
    private FutureFactory() {
    }

    public static CompleterFuture getFuture(FutureResolver resolver) {
        Completer completer = new Completer();
        CompleterFuture future = new CompleterFuture(completer.future);
        try {
            future.tag = resolver.attach(completer);
        } catch (Exception error) {
            completer.fail(error);
        }
        return future;
    }
}
