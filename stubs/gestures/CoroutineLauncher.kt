// Stand-in for Compose foundation's scrollable node, under the name the app's code imports (Compose is
// a renderer and is not rebuilt): the scrolling logic its drags run through.
package gestures

class CoroutineLauncher(@JvmField val scrollingLogic: ScrollingLogic)
