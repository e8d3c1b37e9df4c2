// The SDK's small deferred tasks (merged class; the kind picks the job): 1 and 3 replay a buffered
// message or metadata call on a DeferredEmitter's downstream, 5 withdraws a task queued on a
// TrampolineScheduler, 7 subscribes a ModeSwitchObserver's source on the scheduler's thread.
package com.belrorix.camerakit.internal;

public final class TaskWrapper implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public TaskWrapper(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((DeferredEmitter) this.owner).downstream.onEvent((TaggedDelegate) this.argument);
                return;
            case 3:
                ((DeferredEmitter) this.owner).downstream.onCancel((Metadata) this.argument);
                return;
            case 5:
                // The task stays in the queue; the drain loop skips it once it is marked.
                ((PrioritizedTask) this.argument).cancelled = true;
                return;
            default:
                ((ModeSwitchObserver) this.owner).source.onEvent((StreamObserver) this.argument);
                return;
        }
    }
}
