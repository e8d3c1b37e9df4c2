package app.values;

import io.sentry.v1_2;

/**
 * The value of a JSON null that a ValueTree has read: kind 14 gives null.
 */
public final class NullValueTask implements v1_2 {
    public final int kind;

    public NullValueTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f() {
        return null;
    }
}
