/*
 * Sends a string as a request through a RequestLauncher. Each call gets a fresh UUID, and the
 * sender registers itself weakly under that id so a later result can be routed back to it.
 */
package app.ui2

import java.lang.ref.WeakReference
import java.util.UUID
import app.dispatch2.DispatchLambda
import app.payment3.SenderCallback
import app.session.Session

class RequestSender(val launcher: RequestLauncher, val session: Session) : SenderCallback {
    var callback: DispatchLambda? = null

    override fun attach(callback: DispatchLambda) {
        this.callback = callback
    }

    override fun send(s: String) {
        // A null token ends the call before anything is registered or launched. A non-null token
        // that is not a String makes the cast throw.
        val token = session.token as String? ?: return
        val requestLauncher = launcher
        val requestId = UUID.randomUUID().toString()
        // Registered so the result can be routed back to this sender
        requestLauncher.pendingSenders[requestId] = WeakReference(this)
        val resultLauncher = requestLauncher.listener
        resultLauncher?.launch(RequestData(requestId, s, token, requestLauncher.config), null)
    }

    override fun currentSession(): Session {
        return session
    }
}
