// Stand-in for a minified sealed type of the payment processor's SDK (its Link screens), under the
// names the app's code names (the SDK is not served in this form and is not rebuilt): an item of
// one of three kinds, x_2, w_2 and y_2, on which app.user.ActionDispatcher picks one of three
// actions. The code reads none of their members.
package qo

sealed class z_2

class x_2 : z_2()

class w_2 : z_2()

class y_2 : z_2()
