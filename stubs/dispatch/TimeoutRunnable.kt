// Stand-in for the payment SDK's timeout task under the name the app's code names.
package dispatch

class TimeoutRunnable(private val onTimeout: () -> Unit) : Runnable {
    override fun run() = onTimeout()
}
