// Stands for the SDK's aggregate of a lens's preparation statuses: still in progress, or all complete
// (a failure is its own result).
package com.belrorix.camerakit.internal;

public class AggregateResult {
    public static final AggregateResult IN_PROGRESS = new AggregateResult("IN_PROGRESS");
    public static final AggregateResult ALL_COMPLETE = new AggregateResult("ALL_COMPLETE");

    private final String name;

    protected AggregateResult(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
