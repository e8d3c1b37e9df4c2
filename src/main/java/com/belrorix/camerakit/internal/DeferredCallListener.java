/*
 * Buffers calls meant for the delegate logger until delegating is set. onStart, bind, onCancel and
 * sendMessage each become a task: it is queued in pendingTasks while the flag is false and runs at
 * once when it is true. negotiate and createInstance skip the queue and always go straight to the
 * delegate.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

public final class DeferredCallListener extends Logger2 {

    public final Logger2 delegate;

    public List pendingTasks;

    public volatile boolean delegating;

    public DeferredCallListener(Logger2 delegate) {
        this.pendingTasks = new ArrayList();
        this.delegate = delegate;
    }

    // Queues the task until delegating starts; otherwise runs it right away outside the lock.
    public final void runWhenDelegateReady(Runnable task) {
        synchronized (this) {
            if (!delegating) {
                pendingTasks.add(task);
                return;
            }
        }
        // Runs outside the lock so the delegate call does not hold this object's monitor.
        task.run();
    }

    @Override
    public final void onStart() {
        // The volatile read is a fast path; when it is false, runWhenDelegateReady checks the flag
        // again under the lock.
        if (delegating) {
            delegate.onStart();
        } else {
            runWhenDelegateReady(new DispatchTask(this, 5));
        }
    }

    @Override
    public final void bind(RpcStatus call, Metadata headers) {
        runWhenDelegateReady(new Wrapper(this, call, headers, 1));
    }

    @Override
    public final void onCancel(Metadata headers) {
        if (delegating) {
            delegate.onCancel(headers);
        } else {
            runWhenDelegateReady(new TaskWrapper(2, this, headers));
        }
    }

    @Override
    public final void sendMessage(Object obj) {
        if (delegating) {
            delegate.sendMessage(obj);
        } else {
            runWhenDelegateReady(new TaskWrapper(4, this, obj));
        }
    }

    @Override
    public final List negotiate(String str, List list) {
        return this.delegate.negotiate(str, list);
    }

    @Override
    public final Object createInstance(Class cls) throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
        return this.delegate.createInstance(cls);
    }
}
