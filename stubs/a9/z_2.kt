// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package a9

import kotlinx.coroutines.channels.Channel

/** Holds the channel [b] its events come through. */
class z_2 {
    @JvmField
    val b = Channel<Any?>(Channel.UNLIMITED)
}
