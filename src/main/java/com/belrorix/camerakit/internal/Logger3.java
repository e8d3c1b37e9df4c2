// Stands for the SDK's named logger of its remote service client; it writes through java.util.logging.
package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

public final class Logger3 {
    public final Logger logger;

    public Logger3(String name) {
        this.logger = Logger.getLogger(name);
    }
}
