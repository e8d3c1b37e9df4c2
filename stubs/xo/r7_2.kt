// Stand-in for a minified type of the card payment SDK (a setup intent), under the name the app's code
// names (the payment processor's SDK is not rebuilt). No member of it is called.
package xo

interface r7_2 : u9_2
