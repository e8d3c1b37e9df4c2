// Stand-in for the card payment SDK's saved card details, under the name the minified code imports
// (the payment processor's SDK is not rebuilt): the last four digits ([value]) and the brand ([type]).
package sheets

class RecollectionData(@JvmField val value: String?, @JvmField val type: Any?)
