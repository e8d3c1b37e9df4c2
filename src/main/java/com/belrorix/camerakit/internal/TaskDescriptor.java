// Stands for the camera SDK's close guard: names a resource and the method that must close it, and warns when it is released unclosed.
package com.belrorix.camerakit.internal;

import android.util.Log;

public final class TaskDescriptor {
    public final String name;
    public final String closeMethod;
    /** Non-null while the guarded resource is open; cleared when it is closed. */
    public Object resource;

    public TaskDescriptor(String name, String closeMethod, boolean captureStack) {
        this.name = name;
        this.closeMethod = closeMethod;
        this.resource = captureStack
                ? new Throwable(name + " opened here")
                : name;
    }

    /** Called when the owner is collected: an open resource is reported as leaked. */
    public final void release() {
        Object opened = this.resource;
        if (opened == null) {
            return;
        }
        this.resource = null;
        String message = name + " was not closed; call " + closeMethod + "() when done with it";
        if (opened instanceof Throwable) {
            Log.w("TaskDescriptor", message, (Throwable) opened);
        } else {
            Log.w("TaskDescriptor", message);
        }
    }
}
