/*
 * Carries a Throwable as a plain value so an error signal can be stored or compared; equality and
 * hash follow the wrapped throwable.
 */
package com.belrorix.camerakit.internal;

import j$.util.Objects;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable th) {
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            // Objects.equals also treats two wrappers holding null as equal.
            return Objects.equals(this.error, ((ErrorNotification) obj).error);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
