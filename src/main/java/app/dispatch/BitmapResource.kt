package app.dispatch

import android.graphics.Bitmap
import app.resource.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * A decoded value handed on as a resource: a bitmap, or the bytes a transcoder made.
 */
class BitmapResource(private val value: Any) : Resource {

    override fun get(): Any = value

    companion object {
        /** The bitmap as a resource, or null when there is none; pool is where the bitmap returns when dropped. */
        @JvmStatic
        fun obtain(bitmap: Bitmap?, pool: BitmapPool?): BitmapResource? = bitmap?.let { BitmapResource(it) }
    }
}
