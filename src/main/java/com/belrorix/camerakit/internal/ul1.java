package com.belrorix.camerakit.internal;

/**
 * Single marker constant whose toString is "NotificationLite.Complete".
 */
public enum ul1 {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }

    ul1() {}
}
