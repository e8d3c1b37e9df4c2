// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package zq

/** Where the billing details form sits: the name in it, or outside it. */
enum class b1_2 { InBillingDetailsForm, OutsideBillingDetailsForm }
