// Stand-in for the card payment SDK's image memory cache, under the name the app's code names (the
// payment processor's SDK is not rebuilt): up to 8 MB of bitmaps by URL.
package cache

import android.graphics.Bitmap
import android.util.LruCache

object BitmapCache {
    val bitmaps = object : LruCache<String, Bitmap>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }
}
