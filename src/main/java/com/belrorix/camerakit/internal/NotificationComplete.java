/*
 * Single-value enum marker whose toString always yields NotificationLite.Complete.
 */
package com.belrorix.camerakit.internal;

public enum NotificationComplete {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }

    NotificationComplete() {}
}
