// Stand-in for the card payment SDK's image downloader, under the name the app's code names (the
// payment processor's SDK is not rebuilt): decodes the image at a URL, null when it can't be had.
package data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapDownloader {
    suspend fun download(url: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }
}
