// Stand-in for the card payment SDK's Link wallet settings, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package linkconfig

/** The funding types a Link payment may use. */
enum class LinkPaymentType {
    Card,
    BankAccount
}
