package com.belrorix.camerakit.internal;

/** The camera SDK's lens session core as its operations see it: the id of the thread it is bound to, which every call must run on. */
public final class ThreadSession {
    public final long threadId;

    public ThreadSession(long threadId) {
        this.threadId = threadId;
    }
}
