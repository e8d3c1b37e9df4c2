package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

/** The camera SDK's lens session core as its operations see it: the id of the thread it is bound to, which every call must run on. */
public final class ThreadSession {
    public final long threadId;
    /** The lens engine's core manager that the session's operations run on (null for a session made with an id alone). */
    public LSCoreManagerWrapper coreManager;

    public ThreadSession(long threadId) {
        this.threadId = threadId;
    }

    public ThreadSession(long threadId, LSCoreManagerWrapper coreManager) {
        this.threadId = threadId;
        this.coreManager = coreManager;
    }
}
