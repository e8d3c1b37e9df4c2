// Stand-in for a minified executor class of Compose (Compose is a renderer and is not rebuilt),
// under the name the app's code names. The app's code builds it only as kind 1: each task runs on
// the next frame of the given Choreographer.
package com.belrorix.camerakit.internal

import android.view.Choreographer
import java.util.concurrent.Executor

class xe_2(@JvmField val choreographer: Choreographer, @JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        choreographer.postFrameCallback { command.run() }
    }
}
