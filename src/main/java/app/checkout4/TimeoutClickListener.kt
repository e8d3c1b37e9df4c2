package app.checkout4

import android.view.View

/** Buttons of the timeout screen: 0 starts the checkout again, 1 leaves it. */
class TimeoutClickListener(private val fragment: EndTimeoutFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        if (action == 0) {
            activity.startActivity(activity.intent)
        }
        activity.finish()
    }
}
