// Stand-in for a minified callback of the payment processor's SDK, under the name the app's code names
// (the SDK is not rebuilt): hands an activity result on to [handler] (app.user.ActionDispatcher registers
// it for the instant debits launcher).
package cq

import androidx.activity.result.ActivityResultCallback

class l_2(@JvmField val handler: (Any?) -> Any?, @JvmField val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        handler(result)
    }
}
