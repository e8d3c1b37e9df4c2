package app.dispatch2

import completer.Completer

// Runs once a future is done; kind 6 hands the finished camera runtime shutdown on to its completer.
class DispatchTask(private val kind: Int, private val target: Any?, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (arg as Completer).complete(null)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
