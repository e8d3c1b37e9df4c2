// Stand-in for a minified type of the card payment SDK (an intent a payment or setup is confirmed on), under
// the name the app's code names (the payment processor's SDK is not rebuilt). No member of it is called.
package xo

interface u9_2
