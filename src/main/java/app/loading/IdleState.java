/*
 * Singleton idle member of the LoadState family; busy and ready answers come from f2_2.r and
 * f2_2.E applied to this instance, and the string form is fixed as "Idle".
 */
package app.loading;

import wr.f2_2;

public final class IdleState implements LoadState {
    public static final IdleState INSTANCE;

    static {
        IdleState idleState = new IdleState();
        INSTANCE = idleState;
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
        // Any IdleState equals any other, since the constructor is not private and a second
        // instance can exist.
        if (!(obj instanceof IdleState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with equality that depends only on the type.
        return -295788896;
    }

    @Override
    public final boolean isReady() {
        return f2_2.E(this);
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
