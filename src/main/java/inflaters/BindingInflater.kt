package inflaters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A view binding's inflate function: inflates its layout and binds the views. */
fun interface BindingInflater {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding
}
