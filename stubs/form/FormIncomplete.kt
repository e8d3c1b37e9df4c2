// Stand-in for a class of the card payment SDK's forms (a form not yet complete), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package form

object FormIncomplete
