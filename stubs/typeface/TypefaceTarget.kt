// Stand-in for a text view's font target, under the name the app's code names. Only what
// app.notifications.NotificationParams uses.
package typeface

import android.graphics.Typeface

/** What a loaded font is applied to: [applyTypeface] tells whether it took it, [refresh] redraws. */
interface TypefaceTarget {
    fun applyTypeface(typeface: Typeface): Boolean

    fun refresh(layout: Boolean)
}
