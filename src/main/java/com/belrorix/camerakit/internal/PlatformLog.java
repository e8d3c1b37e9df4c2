// Stands for the SDK HTTP client's platform logger (java.util.logging) used for its TLS diagnostics.
package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

public final class PlatformLog {
    public static final Logger logger = Logger.getLogger(PlatformLog.class.getName());

    private PlatformLog() {
    }
}
