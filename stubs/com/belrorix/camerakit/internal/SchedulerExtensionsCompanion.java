// The SDK's scheduler extensions' companion object (Kotlin): the receiver its callers read before
// turning an executor or a handler into a scheduler.
package com.belrorix.camerakit.internal;

public final class SchedulerExtensionsCompanion {
}
