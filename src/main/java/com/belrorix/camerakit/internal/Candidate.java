// Stands for the SDK's base of resource candidates (remote, asset, payload) that the pool chooses from by id.
package com.belrorix.camerakit.internal;

public abstract class Candidate {
    private final Object id;

    protected Candidate() {
        this(null);
    }

    protected Candidate(Object id) {
        this.id = id;
    }

    /** The id a query result's selectedId names this candidate by. */
    public Object id() {
        return id;
    }
}
