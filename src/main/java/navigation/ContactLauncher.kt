package navigation

import android.app.Activity
import android.os.Bundle

/** Leaves the contact screen once its message is sent. */
object ContactLauncher {
    /** Closes [activity], handing [code] and [extras] back to the screen that opened it. */
    @JvmStatic
    fun launch(code: Int, activity: Activity, extras: Bundle?) {
        activity.setResult(code, android.content.Intent().apply { if (extras != null) putExtras(extras) })
        activity.finish()
    }
}
