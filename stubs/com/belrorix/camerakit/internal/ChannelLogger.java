// Stands for the camera SDK wire client's channel logger: formats a message with its arguments and logs it at the given level (0 debug, 1 info, 2 warning, 3 error).
package com.belrorix.camerakit.internal;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ChannelLogger {
    private static final Level[] LEVELS = {Level.FINEST, Level.FINE, Level.INFO, Level.WARNING};
    private final Logger logger;

    public ChannelLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void log(int level, String message, Object... args) {
        Level julLevel = LEVELS[Math.max(0, Math.min(level, LEVELS.length - 1))];
        if (logger.isLoggable(julLevel)) {
            logger.log(julLevel, args.length == 0 ? message : MessageFormat.format(message, args));
        }
    }
}
