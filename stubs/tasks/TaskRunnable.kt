// Stand-in for a task of the card payment SDK, under the name the minified code imports (the payment
// processor's SDK is not rebuilt). Kind 26 expires a recorder's session token: its state is cleared
// and published. It is the only kind the code builds.
package tasks

import io.sentry.android.replay.video.d_2

class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                val recorder = target as d_2
                recorder.a = null
                recorder.i()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
