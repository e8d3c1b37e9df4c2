package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

public abstract class StringUtils {

    public static final int NONE;

    static {
        NONE = 0;
        Logger.getLogger(StringUtils.class.getName());
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null ? true : str.isEmpty();
    }
}
