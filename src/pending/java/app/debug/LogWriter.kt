/*
 * Chooses a logger once, at construction, from the app's debuggable flag, then forwards every
 * message to it as a warning; the choice never changes afterwards.
 */
package app.debug

import android.content.Context
import android.content.pm.ApplicationInfo
import constants.Constants
import constants.StripeLogger

class LogWriter(context: Context) {
    val logger: StripeLogger

    init {
        // Debuggable builds get one logger, release builds the other
        logger = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Constants.TRUE
        } else {
            Constants.FALSE
        }
    }

    fun log(message: String) {
        logger.warn(message)
    }
}
