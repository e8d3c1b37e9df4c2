// Stand-in for a minified function of kotlinx.coroutines (the exception for a channel closed normally),
// under the name the app's code names. It hands on to the served ClosedSendChannelException.
package cb

import kotlinx.coroutines.channels.ClosedSendChannelException

fun i_2(message: String): Throwable = ClosedSendChannelException(message)
