// Stand-in for a minified interface of the card payment SDK's form fields, under the name the app's
// code names (the payment SDK is not rebuilt): a state a field shows (an icon or an error).
package app.payment3

interface o4_2
