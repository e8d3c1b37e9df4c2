// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names (the
// SDK is not rebuilt): the bank account launcher, the registered [launcher] with the two settings it
// is made with. It does no payment work.
package vp

import androidx.activity.result.ActivityResultLauncher

class e_2(@JvmField val launcher: ActivityResultLauncher<*>, @JvmField val first: Any?, @JvmField val second: Any?)
