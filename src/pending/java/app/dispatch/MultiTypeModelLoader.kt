package app.dispatch

import app.dispatch.e0_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import c9.d_2
import d9.a_2
import p9.b2_2
import p9.k2_2
import app.image.h_2
import app.image.j_2
import t8.x_2
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * kind selects the model type: 0 Bitmap, 1 Drawable, 2 File, and any other value an InputStream
 * parsed as SVG.
 */
class MultiTypeModelLoader(@JvmField val kind: Int) : j_2 {
    // The casts reject models of the wrong type; every kind is otherwise accepted
    override fun b(model: Any?, options: h_2?): Boolean {
        when (kind) {
            0 -> model as Bitmap?
            1 -> model as Drawable?
            2 -> model as File?
            else -> model as InputStream
        }
        return true
    }

    @Throws(IOException::class)
    override fun a(model: Any?, width: Int, height: Int, options: h_2?): x_2? = when (kind) {
        0 -> e0_2(model as Bitmap?)
        // A null Drawable produces no resource instead of failing.
        1 -> (model as Drawable?)?.let { d_2(it, 0) }
        2 -> a_2(model as File?)
        else -> try {
            e0_2(k2_2().f(model as InputStream))
        } catch (e: b2_2) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
