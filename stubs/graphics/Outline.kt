// Stand-in for Compose's Outline, under the name the app's code imports (Compose is a renderer and is
// not rebuilt): the shape's outline as a path.
package graphics

import android.graphics.Path

class Outline(@JvmField val path: Path)
