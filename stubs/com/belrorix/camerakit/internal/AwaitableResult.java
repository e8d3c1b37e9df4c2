// The camera SDK's awaitable result: a value slot with the lock and condition its waiters block on until it is set.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class AwaitableResult {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public final AtomicReference value = new AtomicReference();
}
