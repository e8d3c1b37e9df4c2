// Stand-in for a social sign-in SDK's access token manager, under the names the app's code names (a
// sign-in service is not rebuilt). Only what app.service2.ServiceHelper uses.
package tokens

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Where a refresh of the access token is sent: the graph path and the grant type. */
interface RefreshTokenInfo {
    fun graphPath(): String

    fun grantType(): String
}

/** The SDK's application context, set when the SDK starts. */
object SdkContext {
    @Volatile
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun applicationContext(): Context = context ?: throw IllegalStateException("The SDK has not been initialized")
}

/** Keeps the access token, of [kind]; none is kept before one is set. */
class TokenCache(@JvmField val kind: Int) {
    @JvmField
    var token: String? = null
}

/** Tells the app of token changes through [broadcastManager], and keeps the token in [cache]. */
class TokenManager(@JvmField val broadcastManager: LocalBroadcastManager, @JvmField val cache: TokenCache) {
    companion object {
        @JvmField
        var instance: TokenManager? = null
    }
}
