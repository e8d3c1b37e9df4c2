// Stand-in for a minified class of the payment processor's SDK (its Google Pay button), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Google Pay is a payment
// service and is not rebuilt). It holds only the members app.ui3.AppUiUtils uses.
package zq

/** The Google Pay button's kind, which sets its label. */
enum class m_2 { Buy, Book, Checkout, Donate, Order, Pay, Subscribe, Plain }
