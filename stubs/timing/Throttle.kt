// Stand-in for a library's throttle (minified in the code; not rebuilt), under the name the app's
// code builds with its interval in milliseconds.
package timing

class Throttle(@JvmField val intervalMillis: Long)
