// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): a payment source: its [id] and label.
package sources

interface Source {
    val id: String

    fun label(): String?
}
