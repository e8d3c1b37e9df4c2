// Stand-in for a minified class of the Firebase sessions SDK, under the name the app's code names (the SDK
// is not served in this form and is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package xi

/** A listener of the app's lifecycle, of kind [kind]. */
class n_2(@JvmField val kind: Int)
