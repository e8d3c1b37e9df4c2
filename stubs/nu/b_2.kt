// Stand-in for a minified class of kotlinx.coroutines (a mutex waiter's continuation with its owner),
// under the name the app's code names. app.checkout.PaymentSheetLambda only takes it as a parameter.
package nu

class b_2(@JvmField val owner: Any?)
