// Stand-in for the Compose runtime's composition locals (the runtime is not served in this form):
// a value that a composition reads through the composer. With no provider in this stand-in, the
// value read is the default.
package x1;

import kotlin.jvm.functions.Function0;

public class CompositionLocal {
    private final Function0<?> defaultValue;

    public CompositionLocal(Function0<?> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object current() {
        return defaultValue.invoke();
    }
}
