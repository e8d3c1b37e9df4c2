/*
 * Producer with two behaviors over a ResultCollector, chosen by classId. Branch 0 asks the
 * collector's source for a viewport and registers it on the emitter. Any other classId first
 * registers a disposer on the emitter. It then blocks under the collector's lock until the emitter
 * is disposed or a failure is recorded, and rethrows that failure.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class ProducerAdapter implements Producer {
    public final int classId;
    public final ResultCollector collector;

    public ProducerAdapter(ResultCollector resultCollector, int i) {
        this.classId = i;
        this.collector = resultCollector;
    }

    @Override
    public final void produce(Emitter emitter) throws InterruptedException {
        switch (this.classId) {
            case 0:
                ResultCollector current = this.collector;
                // Wraps the created viewport and stores it in the emitter's disposable slot.
                DisposableHelper.set(emitter, Checks.wrap(current.source.createViewport(current)));
                return;
            default:
                ResultCollector owner = this.collector;
                Preconditions.checkNotNullParameter(owner, "this$0");
                AtomicReference atomicReference = owner.failure;
                RunnableDispatcher runnableDispatcher = new RunnableDispatcher(owner, 12);

                // Registered before the wait starts, so a dispose that arrives during the wait
                // already finds it.
                DisposableHelper.set(emitter, new DisposableHolder(runnableDispatcher, 1));

                ReentrantLock reentrantLock = owner.lock;
                reentrantLock.lock();

                try {
                    do {
                        // Both exit conditions are rechecked after every wake-up, so a spurious
                        // wake-up or an unrelated signal just loops again.
                        boolean disposed = DisposableHelper.isDisposed((Cancellable3) emitter.get());

                        if (disposed || atomicReference.get() != null) {

                            break;
                        }
                        // await releases the lock while waiting and can throw
                        // InterruptedException, which produce passes on. Another thread must
                        // signal this condition while holding the lock for the wait to end.
                        owner.condition.await();
                    } while (true);
                } finally {
                    // Unlocking in finally keeps an interrupted wait from leaving the lock held.
                    reentrantLock.unlock();
                }
                Throwable failure = (Throwable) atomicReference.get();
                // No failure means the loop ended through disposal, and produce returns normally.
                if (failure != null) {
                    throw sneakyThrow(failure);
                }
                return;
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
