// Stand-in for the card payment SDK's form specs and elements, under the names the app's code names
// (the payment processor's SDK is not rebuilt): plain holders of what app.handlers.MultiHandler builds.
package formspecs

/** The banks a bank-select field offers; the SDK's own list is not rebuilt, so it is empty. */
object BankList {
    @JvmField
    val banks: List<DropdownItem> = emptyList()
}
