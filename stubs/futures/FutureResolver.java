// Stand-in for CameraX's resolver of a callback-completed future (androidx.concurrent's
// CallbackToFutureAdapter.Resolver; not served on Maven Central), under the name the minified code
// imports: attach hands the completer to the code that will complete it and returns a label for the future.
package futures;

import completer.Completer;

public interface FutureResolver {
    String attach(Completer completer) throws Exception;
}
