// Stands for the camera SDK's merged capturing lambda (minified, chosen by kind): kinds 5 and 12 supply the value they
// captured (a renderers factory, a resource's content); the one-argument form calls the callable it captured.
package functions;

import java.util.concurrent.Callable;

public final class CapturingLambda implements Callable {
    public final Object captured;
    public final int kind;

    public CapturingLambda(Object captured) {
        this(captured, 0);
    }

    public CapturingLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (this.kind) {
            case 5:
            case 12:
                return this.captured;
            default:
                return ((Callable) this.captured).call();
        }
    }
}
