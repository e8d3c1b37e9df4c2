// The SDK's executor extensions (Kotlin file class): holds the companion its callers read.
package com.belrorix.camerakit.internal;

public final class ExecutorExtensions {
    public static final ExecutorExtensionsCompanion Companion = new ExecutorExtensionsCompanion();

    private ExecutorExtensions() {
    }
}
