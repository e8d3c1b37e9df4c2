// Stands for the camera SDK's request id filter (kind 1): passes the completion events of the request with this id.
package com.belrorix.camerakit.internal;

public final class IdFilter implements Predicate {
    public final NonEmptyString id;
    public final int kind;

    public IdFilter(NonEmptyString id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        return Checks.areEqual(((CompletionEvent) event).id, id);
    }
}
