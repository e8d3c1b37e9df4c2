// Stand-in for a minified class of the camera library (a small function; not on the class path), under the
// name the app's code names. Kind 11 maps any value to null (a done signal that carries nothing).
package a0;

import androidx.arch.core.util.Function;

public final class a_2 implements Function<Object, Object> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 11) {
            return null;
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
