// Stand-in for Compose's view configuration, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the fastest fling, in pixels per second.
package platform

class ViewConfiguration(@JvmField val maximumFlingVelocity: Float)
