// Stands for the camera SDK's lens-session operation host: starts a session on the lens core (the native lens engine is not rebuilt, so the call answers its default).
package com.belrorix.camerakit.internal;

import kotlin.Unit;

public class SessionHost {
    public final LensCore core;
    /** The core's state holder, whose scheduler paces this host's statistics timers. */
    public final LensStateHolder config;

    public SessionHost(LensCore core) {
        this.core = core;
        this.config = core.sink;
    }

    /** Starts a session for input on the core; the engine stand-in gives no session object back. */
    public Object startSession(Object input) {
        return Unit.INSTANCE;
    }
}
