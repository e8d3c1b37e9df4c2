// Stand-in for the card payment SDK's field focus listener, under the name the minified code imports
// (the payment processor's SDK is not rebuilt).
package fields

interface FocusListener
