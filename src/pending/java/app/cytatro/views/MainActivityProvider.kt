/*
 * Builds one of the main activity's screens on demand, chosen by the constructor's mode: 0 is
 * home, 1 is tutorial, and any other value is profile.
 */
package app.cytatro.views

import com.cytatro.cytatro.views.activities.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityProvider(private val activity : MainActivity, private val mode: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() : Any? {
        return when(mode) {
            0 -> activity.homeScreen()

            1 -> activity.tutorialScreen()

            else -> activity.profileScreen()
        }
    }
}
