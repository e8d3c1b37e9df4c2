// Stand-in for a part of the card payment SDK's manage screen, under the name the app's code names
// (the payment processor's SDK is not rebuilt): the content a checkout state is rendered into.
package app.manage

class ManageContentHolder(@JvmField val content: Any?)
