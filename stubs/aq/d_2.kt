// Stand-in for a minified class of the card payment SDK's error events, under the name the app's code names (the payment processor's
// SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package aq

enum class d_2 { LINK_CREATE_PAYMENT_DETAILS_FAILURE, LINK_NATIVE_FAILED_TO_PREPARE_INTEGRITY_MANAGER }
