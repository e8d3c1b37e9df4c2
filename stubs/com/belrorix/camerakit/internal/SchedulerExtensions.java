// The SDK's scheduler extensions (Kotlin file class): holds the companion its callers read.
package com.belrorix.camerakit.internal;

public final class SchedulerExtensions {
    public static final SchedulerExtensionsCompanion Companion = new SchedulerExtensionsCompanion();

    private SchedulerExtensions() {
    }
}
