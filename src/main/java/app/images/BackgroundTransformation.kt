package app.images

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Turns the splash image into its soft background: the picture is shrunk by [FACTOR] and scaled
 * back up with filtering, which blurs it.
 */
class BackgroundTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width / FACTOR).coerceAtLeast(1),
            (toTransform.height / FACTOR).coerceAtLeast(1),
            true
        )
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is BackgroundTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val FACTOR = 16
        const val ID = "app.images.BackgroundTransformation"
    }
}
