/*
 * Interface that extends SessionFactory with a task factory and an attach hook.
 */
package com.belrorix.camerakit.internal;

public interface ScheduledTaskHost extends SessionFactory {
    Runnable createTask(LensListener targetedSession);

    void attach(RpcStatus decorated);
}
