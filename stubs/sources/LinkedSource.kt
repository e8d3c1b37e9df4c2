// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): a payment source linked to an account, with its [detail].
package sources

interface LinkedSource : Source {
    val detail: Any?
}
