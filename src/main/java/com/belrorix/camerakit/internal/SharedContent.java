// The camera SDK's shared cached content of a core resource: counts its users; the last close drops the cached
// response from the manager and closes the content on the manager's executor.
package com.belrorix.camerakit.internal;

import java.util.concurrent.locks.ReentrantLock;

public final class SharedContent {
    public final CoreResourceManager manager;
    public final ResourceContent content;
    public final CoreResourceUri key;
    public final ResourceExecutor executor;
    public final ReentrantLock lock = new ReentrantLock();
    public int count = 1;

    public SharedContent(CoreResourceManager manager, ResourceContent content, CoreResourceUri key, ResourceExecutor executor) {
        this.manager = manager;
        this.content = content;
        this.key = key;
        this.executor = executor;
    }

    public void retain() {
        lock.lock();
        try {
            count++;
        } finally {
            lock.unlock();
        }
    }

    public void close() {
        boolean last;
        synchronized (manager.responses) {
            lock.lock();
            try {
                count--;
                last = count == 0;
            } finally {
                lock.unlock();
            }
            if (last) {
                manager.responses.remove(key);
            }
        }
        if (last) {
            executor.execute(content::close);
        }
    }
}
