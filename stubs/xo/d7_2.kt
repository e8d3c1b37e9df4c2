// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package xo

/** A mandate's options: [a] how a US bank account mandate is taken (null: the SDK's default). */
class d7_2(@JvmField val a: Any?)
