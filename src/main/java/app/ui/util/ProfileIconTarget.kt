/*
 * Receives the result of an image load and routes it by mode. In modes 0 and 1, the loaded
 * drawable or the error drawable is written into a shared reference, and then a callback runs so
 * the caller can read it. In mode 2, the loaded bitmap becomes the icon of the profile item in the
 * bottom navigation.
 */
package app.ui.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import app.databinding.MainBinding as ProfileIconBinding
import kotlin.jvm.internal.Ref

class ProfileIconTarget<T> : BaseTarget<T> {

    // Modes 0 and 1: holder is the drawable reference, owner the callback.
    // Mode 2: holder is the binding, owner the activity.
    val mode: Int
    val holder: Any
    val owner: Any

    constructor(drawableRef: Ref.ObjectRef<Drawable?>, onDrawable: () -> Unit, mode: Int) : super() {
        this.mode = mode
        holder = drawableRef
        owner = onDrawable
    }

    /**
     * Passes size to the base target as both width and height, and fixes the mode at 2.
     */
    constructor(size: Int, binding: ProfileIconBinding, activity: MainActivity) : super(size, size) {
        mode = 2
        holder = binding
        owner = activity
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLoadFailed(errorDrawableId: Drawable?) {
        // Mode 2 does nothing on failure, so the menu icon already shown stays in place.
        when (mode) {
            0, 1 -> {
                (holder as Ref.ObjectRef<Drawable?>).element = errorDrawableId
                (owner as Function0<*>).invoke()
            }
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResourceReady(resource: T) {
        when (mode) {
            0, 1 -> {
                val drawable = resource as Drawable
                (holder as Ref.ObjectRef<Drawable?>).element = drawable
                (owner as Function0<*>).invoke()
            }
            else -> showLogo(resource)
        }
    }

    private fun showPlaceholder(drawable: Drawable?) {
    }

    private fun showLogo(resource: T?) {
        // Mode 2 needs the loaded resource to be a Bitmap; any other type throws
        // ClassCastException here.
        val bitmap = resource as Bitmap
        val menuItem = (holder as ProfileIconBinding).bottomNav.menu.findItem(R.id.action_user_profile)
        menuItem?.icon = BitmapDrawable((owner as MainActivity).resources, bitmap)
    }

    private fun showError(drawable: Drawable?) {
    }
}
