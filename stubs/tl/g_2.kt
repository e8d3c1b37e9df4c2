// Stand-in for a minified enum of the payment processor's SDK (its Google Pay settings), under the name
// the app's code names (Google Pay is a payment service and is not rebuilt): the billing address format.
// It holds only what app.user.ActionDispatcher uses.
package tl

enum class g_2 { Min, Full }
