/*
 * Holds a NO_FLAGS constant of zero and looks up a Logger named after this class when the class
 * loads.
 */
package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

public abstract class LoggingBase {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        Logger.getLogger(LoggingBase.class.getName());
    }
}
