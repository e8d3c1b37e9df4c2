// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): fetched session settings and when they were fetched.
package aj

class l_2(
    @JvmField val sessionsEnabled: Boolean?,
    @JvmField val sampleRate: Double?,
    @JvmField val sessionTimeout: Int?,
    @JvmField val cacheDuration: Int?,
    @JvmField val fetchedAt: Long?,
)
