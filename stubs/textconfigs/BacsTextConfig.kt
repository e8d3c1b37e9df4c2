// Stand-in for the card payment SDK's text field settings, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package textconfigs

/** A bank-account text field's settings; [kind] tells the sort code (3) from the account number (4). */
class BacsTextConfig(@JvmField val kind: Int)
