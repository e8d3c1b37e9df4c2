// Stands for the SDK's commands posted to a lens core's manager; ON_SUBSCRIBE asks for nothing more than
// to be run when the manager takes its posted work.
package com.belrorix.camerakit.internal

object CoreCommands {
    @JvmField
    val ON_SUBSCRIBE = GroupRepositoryProvider { null }
}
