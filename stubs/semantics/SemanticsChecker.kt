// Stand-in for Compose's accessibility delegate of AndroidComposeView (Compose is a renderer, not
// on the class path), under the name the code uses: view is the hosting view, checkPending says a
// check is queued, and checkForSemanticsChanges tells accessibility services that the view's
// content changed (there is no semantics tree to compare without Compose).
package semantics

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.platform.AndroidComposeView

class SemanticsChecker(@JvmField val view: AndroidComposeView) {
    @JvmField
    var checkPending = false

    fun checkForSemanticsChanges() {
        val manager = view.context.getSystemService(AccessibilityManager::class.java)
        if (manager != null && manager.isEnabled) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }
}
