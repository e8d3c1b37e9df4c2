// Stands for the SDK's named logger of its remote service client; it writes through java.util.logging.
package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

public final class RemoteServiceLogger {
    public final Logger logger;

    public RemoteServiceLogger(String name) {
        this.logger = Logger.getLogger(name);
    }
}
