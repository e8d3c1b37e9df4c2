/*
 * Performs compare-and-set on the waiters, listeners and value fields of an UnsafeAccess by
 * locking that object's monitor. Each operation compares by reference, writes only on a match and
 * returns whether it wrote. markListenersDone installs ListenerNode.TOMBSTONE in place of the
 * expected listeners. putNext and putThread are plain field writes done without locking.
 */
package com.belrorix.camerakit.internal;

public final class AtomicReferenceUpdater extends ErrorReporter2 {
    @Override
    public final boolean casWaiters(UnsafeAccess unsafeAccess, WaiterNode waiterNode, WaiterNode waiterNode2) {
        synchronized (unsafeAccess) {
            // Identity check: an equal but distinct node does not match.
            if (unsafeAccess.waiters != waiterNode) {
                return false;
            }
            unsafeAccess.waiters = waiterNode2;
            return true;
        }
    }

    @Override
    public final boolean markListenersDone(UnsafeAccess unsafeAccess, ListenerNode expected) {
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        synchronized (unsafeAccess) {
            if (unsafeAccess.listeners != expected) {
                return false;
            }
            unsafeAccess.listeners = tombstone;
            return true;
        }
    }

    @Override
    public final boolean casValue(UnsafeAccess unsafeAccess, Object obj, Object obj2) {
        synchronized (unsafeAccess) {
            if (unsafeAccess.value != obj) {
                return false;
            }
            unsafeAccess.value = obj2;
            return true;
        }
    }

    @Override
    public final void putNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
        waiterNode.next = waiterNode2;
    }

    @Override
    public final void putThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }
}
