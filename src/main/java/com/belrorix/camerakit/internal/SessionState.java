/*
 * Mutable holder of one session's listener, transport, headers, channels, error and flags, kept in
 * public fields with no synchronization. Only the lock is set at construction; every other field
 * stays null until a caller assigns it.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionState {
    public ValueConsumer listener;
    public AbstractSession2 transport;
    public Map headers;
    public Observable3 primaryChannel;
    public Observable3 fallbackChannel;
    public Observable3 secondaryChannel;
    public AtomicReference error;
    public Observable4 pending;
    public Boolean enabled;
    public final SessionLock lock;

    public SessionState() {
        this.lock = new SessionLock();
    }
}
