// Stand-in for a minified class of the Compose foundation library (a scroll state), under the name
// the app's code names (Compose is not on the class path). It holds only the members
// app.paymentsheet.ActionCoroutine uses. The same minified name also stands for the app's
// analytics tracker (the movie screen's view event): its companion is a plain analytics stand-in
// that logs through Facebook's app-events SDK (AppEventsLogger).
package app.user

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/** A scroll state: [position] is how far, in pixels, the content is scrolled. */
class ViewBindings(initial: Int = 0) {
    val position = Position(initial)

    class Position(@JvmField var value: Int) {
        fun current(): Int = value
    }

    companion object {
        /**
         * Logs that the movie [title] was viewed, as the SDK's standard content-view event, once the
         * SDK has been started (its init provider and app id come from the manifest); else nothing.
         */
        @JvmStatic
        fun trackMovieView(context: Context, title: String?) {
            if (!FacebookSdk.isInitialized()) return
            val parameters = Bundle()
            parameters.putString("fb_content_type", "movie")
            parameters.putString("fb_content_id", title)
            AppEventsLogger.newLogger(context).logEvent("fb_mobile_content_view", parameters)
        }
    }
}
