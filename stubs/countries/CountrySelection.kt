// Stand-in for the card payment SDK's chosen country, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): its code.
package countries

class CountrySelection(@JvmField val code: String?)
