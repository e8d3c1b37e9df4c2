// Stand-in for a session setting of the card payment SDK, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): how long a session token stays valid.
package sessions

import kotlin.time.Duration

class SessionConfig(val tokenTimeout: Duration)
