// Stand-in for Compose's Outline.Rounded, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): an outline that is a rounded rectangle.
package graphics

import geometry.RoundBox

class RoundedOutline(@JvmField val roundBox: RoundBox)
