// Stand-in for the card payment SDK's one-time-code field owner, under the name the app's code names
// (the payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 13
// ("onAutofillDigit") adds the digits typed or autofilled to [enteredCode].
package app.payment3

/** Collects a code's digits and keeps each whole code handed on, with the field it came from. */
class SynchronizedQueue {
    @JvmField var enteredCode: String = ""

    @JvmField val codes = ArrayList<Pair<Int, String>>()

    fun onCodeEntered(field: Int, code: String) {
        codes.add(field to code)
    }
}
