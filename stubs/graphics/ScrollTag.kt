// Stand-in for Compose's cached outline of a drawn shape, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): the outline it holds.
package graphics

class ScrollTag(@JvmField val outline: Outline)
