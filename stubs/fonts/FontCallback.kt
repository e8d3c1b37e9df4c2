// Stand-in for a font loader's callback, under the name the app's code names. Only what
// app.notifications.NotificationParams uses.
package fonts

import android.graphics.Typeface

/** Told of a font once it is loaded. */
interface FontCallback {
    fun onFontRetrieved(typeface: Typeface)
}
