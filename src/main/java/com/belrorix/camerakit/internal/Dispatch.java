// Stands for the SDK's dispatch directives that a task submitted through ResolveCallable's executor kind carries
// (behaviour read from the call shape: its only user hands it on with the task and reads no member of it).
package com.belrorix.camerakit.internal;

public final class Dispatch {
    private Dispatch() {
    }

    /** The directives a submitted task runs under; its user reads none of them. */
    public static final class DispatchWrapper {
    }
}
