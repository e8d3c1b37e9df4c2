// Stand-in for a minified library event type under the name the app's code imports; the code only
// checks an argument's type against it.
package app.coroutines

interface CoroutineElement
