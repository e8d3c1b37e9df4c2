// Stand-in for a minified class of the Firebase sessions SDK, under the name the app's code names (the SDK
// is not served in this form and is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package xi

/** The lifecycle event the sessions SDK is started for. */
class s0_2
