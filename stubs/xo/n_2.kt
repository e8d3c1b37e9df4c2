// Stand-in for a minified type of the card payment SDK (the options a payment confirmation is made with),
// under the name the app's code names (the payment processor's SDK is not rebuilt). No member is called.
package xo

interface n_2
