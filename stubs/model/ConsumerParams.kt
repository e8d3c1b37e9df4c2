// Stand-in for the card payment SDK's Link consumer lookup parameters, under the name the app's code
// names (Link is a sign-in service and is not rebuilt). Only what app.dispatch2.SuspendTask kind 13 uses.
package model

/** Who a Link account is looked up for. */
class ConsumerParams
