/*
 * Decodes a model into a Glide Resource, with the constructor's kind choosing the model type: 0
 * wraps a Bitmap, 1 passes a Drawable through UnitDrawableDecoder, 2 wraps a File, and any other
 * value parses an InputStream as SVG. handles only type-checks the model by casting, and decode
 * then builds the matching resource for the same kind.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.File
import java.io.IOException
import java.io.InputStream

@Suppress("UNCHECKED_CAST")
class MultiTypeModelLoader(@JvmField val kind: Int) : ResourceDecoder<Any, Any> {
    // The casts reject models of the wrong type; every kind is otherwise accepted
    override fun handles(model: Any, options: Options): Boolean {
        when (kind) {
            // A model of another type throws ClassCastException here rather than making handles
            // return false.
            0 -> model as Bitmap?
            1 -> model as Drawable?
            2 -> model as File?
            else -> model as InputStream
        }
        return true
    }

    @Throws(IOException::class)
    override fun decode(model: Any, width: Int, height: Int, options: Options): Resource<Any>? = when (kind) {
        0 -> SimpleResource(model as Bitmap) as Resource<Any>
        // A null Drawable produces no resource instead of failing; the resource doesn't own it.
        1 -> UnitDrawableDecoder().decode(model as Drawable, width, height, options) as Resource<Any>?
        2 -> FileResource(model as File) as Resource<Any>
        else -> try {
            // Any kind outside 0 to 2, negative values included, takes this SVG branch.
            SimpleResource(SVG.getFromInputStream(model as InputStream)) as Resource<Any>
        } catch (e: SVGParseException) {
            // The parse error becomes an IOException, the type decode declares, and is kept as its
            // cause.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
