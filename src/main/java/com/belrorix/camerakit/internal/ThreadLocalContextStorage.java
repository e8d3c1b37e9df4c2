// Stands for the camera SDK wire client's per-thread storage of the attached scoped context, with the logger its misuse is reported to.
package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

public final class ThreadLocalContextStorage {
    public static final ThreadLocal currentContext = new ThreadLocal();
    public static final Logger logger = Logger.getLogger(ThreadLocalContextStorage.class.getName());

    private ThreadLocalContextStorage() {
    }
}
