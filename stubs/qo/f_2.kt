// Stand-in for a minified class of the payment processor's SDK (its Link screens), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt): an option the user picks.
// app.user.ActionDispatcher hands it to the pick callback and reads none of its members.
package qo

open class f_2
