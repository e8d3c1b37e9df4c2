// Stand-in for a class of the card payment SDK's forms (a complete form), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package form

class FormReady(@JvmField val value: Any?)
