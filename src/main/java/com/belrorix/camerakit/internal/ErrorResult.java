// Stands for the camera SDK's aggregate result of a lens's preparation statuses when one of them is an error: it names
// the owner of the statuses that failed.
package com.belrorix.camerakit.internal;

public final class ErrorResult extends AggregateResult {
    public final StatusOwner owner;

    public ErrorResult(StatusOwner owner) {
        super("ERROR");
        this.owner = owner;
    }

    @Override
    public String toString() {
        return "ERROR(owner=" + owner + ')';
    }
}
