// Stand-in for CameraX's callback-completed future (androidx.concurrent's CallbackToFutureAdapter
// future; not served on Maven Central), under the name the minified code imports: the future that a
// Completer completes, labelled with what the resolver returned. It hands on to Guava (served).
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class CompleterFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    /** What the resolver returned when it took the completer, used to describe the future. */
    public Object tag;

    public CompleterFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }

    @Override
    public String toString() {
        return tag != null ? "CompleterFuture[" + tag + "]" : super.toString();
    }
}
