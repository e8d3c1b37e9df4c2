// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.fields

/** Hands values chosen outside the field on to its controller. */
class FieldFocusHandler(@JvmField val fieldController: FieldController)
