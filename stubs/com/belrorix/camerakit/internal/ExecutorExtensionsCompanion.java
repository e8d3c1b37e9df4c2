// The SDK's executor extensions' companion object (Kotlin): the receiver its callers read before
// turning an executor into a scheduler.
package com.belrorix.camerakit.internal;

public final class ExecutorExtensionsCompanion {
}
