// Stand-in for a minified recorder class of an embedded SDK, under the name the app's code names
// (the SDK is not rebuilt in this form). It holds only the members the app's callbacks use.
package io.sentry.android.replay.video

import java.util.LinkedList

class d_2 {
    /** The current state (a token holder or the recorder's state). */
    @JvmField
    var a: Any? = null

    /** The last error reported, or null. */
    @JvmField
    var b: Any? = null

    /** Actions waiting for the next state. */
    @JvmField
    val c = LinkedList<Any?>()

    /** The handler that delayed tasks are posted on. */
    @JvmField
    var f: Any? = null

    /** Publishes the current state and error; the SDK's output that would show them is not rebuilt. */
    fun i() {
    }

    /** The camera provider's helpers that the minified code calls through this name. */
    companion object {
        /** Sets the camera operating mode (1 single camera). */
        @JvmStatic
        fun b(core: cameraprovider.ProviderCore, mode: Int) {
            core.setOperatingMode(mode)
        }

        /** Binds a use-case group to a lifecycle and returns the bound camera. */
        @JvmStatic
        fun c(
            core: cameraprovider.ProviderCore,
            owner: androidx.lifecycle.LifecycleOwner,
            selector: cameracore.LensSelector,
            group: usecases.UseCaseBundle
        ): cameraprovider.ResourceEntry = core.bindToLifecycle(owner, selector, group)
    }
}
