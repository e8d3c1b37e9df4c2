// Written from its caller (BaseSessionBuilder): whether a session was already built in this process (the first build
// is a cold start, later ones warm).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionInitState {
    public static final AtomicBoolean started = new AtomicBoolean();

    private SessionInitState() {
    }
}
