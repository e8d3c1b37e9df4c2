// Stands for the camera SDK's closeable hold on a session: closing it (once) closes the session; the session's dispose-on-close set closes it with the rest.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionResource implements Closeable {
    public final AbstractSession2 session;
    private final AtomicBoolean closed = new AtomicBoolean();

    public SessionResource(AbstractSession2 session) {
        this.session = session;
    }

    @Override
    public void close() {
        if (closed.compareAndSet(false, true)) {
            session.close();
        }
    }
}
