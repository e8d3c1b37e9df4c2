// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.payment3

import app.fields.FieldController

/** The source of a field's value; [controller] is null until the field exists. */
class SessionSource(@JvmField val controller: FieldController?)
