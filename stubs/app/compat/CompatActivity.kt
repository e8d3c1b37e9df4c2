package app.compat

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the minified appcompat activity the screens extend: the served AppCompatActivity,
 * with its back-press dispatcher under the short names the code calls.
 */
abstract class CompatActivity : AppCompatActivity() {

    fun b(): BackDispatcher = BackDispatcher(onBackPressedDispatcher)

    class BackDispatcher(private val dispatcher: OnBackPressedDispatcher) {
        fun a(owner: LifecycleOwner, callback: OnBackPressedCallback) = dispatcher.addCallback(owner, callback)
    }
}
