// Stand-in for a minified class of the card payment SDK (its Link sign-in), under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package rs

/** The device integrity check: a() prepares it and gives Unit. The integrity service is not rebuilt, so nothing is asked of it. */
class h_2 {
    suspend fun a(): Any? = Unit
}
