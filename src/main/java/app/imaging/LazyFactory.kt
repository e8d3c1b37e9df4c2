package app.imaging

import android.view.View
import android.widget.ImageView
import app.image.loadImage

/** The image loads that lists and screens start for their image views. */
object LazyFactory {
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, placeholder: Int = 0) {
        view.loadImage(url, placeholder)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView, url: String?, placeholder: Int) {
        view.loadImage(url, placeholder)
    }

    /** A blank url hides the view; any other shows it and loads the image. */
    @JvmStatic
    fun loadImageOrHide(view: ImageView, url: String?, placeholder: Int) {
        if (url.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.loadImage(url, placeholder)
        }
    }
}
