// Stand-in for Compose's AndroidImageBitmap, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): an image over a platform bitmap.
package graphics

import android.graphics.Bitmap

class AndroidImage(@JvmField val bitmap: Bitmap)
