// Stand-in for Compose's Outline.Generic, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): an outline that is any path.
package graphics

class GenericOutline(@JvmField val path: AndroidPath)
