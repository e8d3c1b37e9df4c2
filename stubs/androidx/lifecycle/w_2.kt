// Stand-in for a minified lambda of androidx.activity (the served androidx.activity 1.2.4 has no
// predictive back), under the name the app's code names. Kind 1: once the activity is created on
// Android 13 or later, the system back gesture is handed to the activity's back dispatcher.
package androidx.lifecycle

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

class w_2(
    private val kind: Int,
    private val dispatcher: OnBackPressedDispatcher?,
    private val activity: ComponentActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1 && event == Lifecycle.Event.ON_CREATE && dispatcher != null && Build.VERSION.SDK_INT >= 33) {
            activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback { dispatcher.onBackPressed() }
            )
        }
    }
}
