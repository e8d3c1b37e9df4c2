// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not rebuilt): the bank account form's screen state, which
// app.user.ActionDispatcher hands to the effect's end (f1.j0_2). No member of it is read.
package rq

class o_2
