// Stand-in for a minified class of kotlinx.coroutines (CoroutineScope), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package eu

interface b0_2 : kotlinx.coroutines.CoroutineScope
