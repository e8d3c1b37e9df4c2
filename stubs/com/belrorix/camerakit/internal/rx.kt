// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine and threeds.ThreeDsSetup use.
package com.belrorix.camerakit.internal

/**
 * The 3-D Secure service's settings, filled field by field (threeds.ThreeDsSetup): a data source,
 * b options, c setup task, d SDK reference number, e context helper, f reporter, g API versions,
 * h error logger, i the coroutine context work runs on.
 */
class rx {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
}
