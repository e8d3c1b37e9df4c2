/*
 * Load state for a load in progress, with progress always set to SchedulerConstants.SCHEDULER.
 * Equality and hash code depend only on progress, so any two instances compare equal and share one
 * hash code.
 */
package com.belrorix.camerakit.internal;

public final class LoadingState extends LoadState {
    public final NullValueWriter progress;

    public LoadingState() {
        super();
        NullValueWriter nullValueWriter = SchedulerConstants.SCHEDULER;
        Intrinsics.checkNotNullParameter(nullValueWriter, "progress");
        this.progress = nullValueWriter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoadingState) && Intrinsics.areEqual(this.progress, ((LoadingState) obj).progress);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.progress.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(progress=" + this.progress + ")";
    }
}
