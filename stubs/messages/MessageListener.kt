// Stand-in for a minified listener, under the name the app's code names. Only what app.service2.ServiceHelper
// uses. It is the Insider SDK's id callback (com.useinsider.insider.f0_2) under another name: the id it is
// told comes in as a message.
package messages

/** Told of a message. */
interface MessageListener : com.useinsider.insider.f0_2 {
    fun onMessage(message: String)

    override fun f(insiderId: String) {
        onMessage(insiderId)
    }
}
