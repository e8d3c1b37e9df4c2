// Stand-in for a minified class of kotlinx.coroutines (Job), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package eu

interface f1_2 : kotlinx.coroutines.Job
