package androidx.fragment.app

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * The screens' back-press callbacks; [kind] tells whose. f(enabled) switches one on or off.
 * BaseActivity's loading guard (kind 11) swallows back while the loader shows. The others take
 * the plain back step for their owner while enabled: a fragment leaves its manager's back stack,
 * an activity finishes.
 */
class p0_2(private val owner: Any?, private val kind: Int, enabled: Boolean = false) : OnBackPressedCallback(enabled) {

    fun f(enabled: Boolean) {
        isEnabled = enabled
    }

    override fun handleOnBackPressed() {
        if (kind == 11) return
        when (owner) {
            // The checkout (kind 12) steps back through its own steps.
            is Fragment -> if (owner.isAdded) (if (kind == 12) owner.childFragmentManager else owner.parentFragmentManager).popBackStack()
            is Activity -> owner.finish()
        }
    }
}
