package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionState {
    public ValueConsumer eventSink;
    public AbstractSession2 session;
    public Map requestorMetaData;
    public Observable3 primaryVideoOutput;
    public Observable3 backupVideoOutput;
    public Observable3 secondaryVideoOutput;
    public AtomicReference atomicError;
    public Observable4 completable;
    public Boolean closed;
    public final SessionLock lock;

    public SessionState() {
        this.lock = new SessionLock();
    }
}
