// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.forms.FormFieldSpec's callers use.
package app.model

/** A payment method's type, named by its code (such as "card"). */
class ElementType(val code: String)
