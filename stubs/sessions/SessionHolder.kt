// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.notifications.NotificationParams uses.
package sessions

import auth.Session
import cursors.Cursor2

/** A session with where its reads stand. */
class SessionHolder(@JvmField val cursor: Cursor2, @JvmField val session: Session)
