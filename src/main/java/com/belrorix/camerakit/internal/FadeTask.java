// The SDK's runnable around a fading view's task: running it runs the task (kind tells the call sites apart).
package com.belrorix.camerakit.internal;

public final class FadeTask implements Runnable {

    public final int kind;
    public final ValueProvider3 task;

    public FadeTask(int kind, ValueProvider3 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.getValue2();
    }
}
