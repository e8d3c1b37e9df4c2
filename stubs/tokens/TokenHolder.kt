// Stand-in for a session token holder of the card payment SDK, under the name the minified code imports
// (the payment processor's SDK is not rebuilt): the token and the handler its expiry is posted on.
package tokens

import android.os.Handler

class TokenHolder(@JvmField val token: String, @JvmField val handler: Handler)
