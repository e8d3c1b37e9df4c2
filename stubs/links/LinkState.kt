// Stand-in for a state of the card payment SDK's Link screen, under the name the minified code imports
// (the payment processor's SDK is not rebuilt): the tags of its two entries.
package links

class LinkState(@JvmField val primaryTag: String?, @JvmField val secondaryTag: String?)
