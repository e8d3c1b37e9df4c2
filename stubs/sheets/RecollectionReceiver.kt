// Stand-in for the card payment SDK's CVC recollection handler, under the name the minified code
// imports (the payment processor's SDK is not rebuilt): the launcher of the recollection screen.
package sheets

import androidx.activity.result.ActivityResultLauncher

class RecollectionReceiver(@JvmField val launcher: ActivityResultLauncher<Recollection>)
