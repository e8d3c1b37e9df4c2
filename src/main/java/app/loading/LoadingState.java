/*
 * Singleton loading member of the LoadState family; busy and ready answers come from f2_2.r and
 * f2_2.E applied to this instance, and the string form is fixed as "Loading".
 */
package app.loading;

import wr.f2_2;

public final class LoadingState implements LoadState {
    public static final LoadingState INSTANCE;

    static {
        LoadingState loadingState = new LoadingState();
        INSTANCE = loadingState;
    }

    @Override
    public final boolean isBusy() {
        return f2_2.r(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the type, so any LoadingState equals INSTANCE.
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, kept consistent with the type-only equality above.
        return 98270960;
    }

    @Override
    public final boolean isReady() {
        return f2_2.E(this);
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
