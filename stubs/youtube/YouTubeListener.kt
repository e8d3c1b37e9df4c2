// Stand-in for the YouTube player library's player listener, under the name the minified code imports
// (the library is not served; the player is not rebuilt, see YouTubePlayerView): no player becomes
// ready, so it is never called back; it only keeps its owner and case number.
package youtube

class YouTubeListener(val owner: Any, val kind: Int)
