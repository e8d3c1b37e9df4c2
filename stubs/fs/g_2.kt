// Stand-in for a minified enum of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): how the bottom sheet last moved.
package fs

enum class g_2 { Expanded, Hidden, SwipedDownByUser }
