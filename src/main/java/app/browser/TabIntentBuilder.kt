// Stand-in for the browser library's custom tabs intent builder, under the name the app's code
// names (androidx.browser is not on the build's class path). It holds only the members
// app.dispatch2.ActionDispatcher uses.
package app.browser

import android.content.Intent
import android.os.Bundle

/** Builds the intent that opens a page in a custom tab of the user's browser. */
class TabIntentBuilder {
    val intent = Intent(Intent.ACTION_VIEW)

    /** Marks the intent as a custom tab one; browsers show a plain tab without the session extra. */
    fun configure() {
        val session = Bundle()
        session.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(session)
    }

    fun build(): CustomTabs = CustomTabs(intent, null)

    /** The built tab intent and the options it is started with. */
    class CustomTabs(@JvmField val intent: Intent, @JvmField val startOptions: Bundle?)
}
