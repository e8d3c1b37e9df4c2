// Stand-in for the payment SDK's host that starts its screens (an activity or fragment).
package host

fun interface StarterHost {
    fun startForResult(intent: android.content.Intent, requestCode: Int)
}
