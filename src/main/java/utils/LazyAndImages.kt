package utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** A lazy value for main-thread use, without synchronisation. */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** Loads [url] into this view, showing [placeholder] until it arrives or if it fails. */
fun ImageView.loadNetwork(url: String, placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
