// Stand-in for a part of CameraX's future helpers (androidx.concurrent / camera-core are not served on Maven Central),
// under the name the minified code imports: the error of an operation that was cancelled.
package cancellation;

public class OperationCancelledException extends Exception {
    public OperationCancelledException(String message, Throwable cause) {
        super(message, cause);
    }
}
