// Stand-in for a minified image loader (the one Compose screens use for inline images), under the
// name the app's code names; that loader is not served in this form. It hands on to Glide, which
// is served. It holds only the members app.cinema.CouponsLazyInitializer uses.
package ks

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class x_2(context: Context, val flags: Int) {
    private val context: Context = context.applicationContext

    /** Loads the image at [url] off the main thread; a failed load is a failed result. */
    suspend fun h(url: String): Result<Drawable> = withContext(Dispatchers.IO) {
        runCatching { Glide.with(context).load(url).submit().get() }
    }
}
