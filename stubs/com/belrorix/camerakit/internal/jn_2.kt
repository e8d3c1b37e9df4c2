// Stand-in for a minified exception class of the card payment SDK, under the name the app's code names
// (the payment processor's SDK is not rebuilt): a failure with a message.
package com.belrorix.camerakit.internal

class jn_2(message: String) : Exception(message)
