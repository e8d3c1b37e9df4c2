package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Window insets for a fragment's views; kind 6 keeps a view at the bottom of the screen above the
 * navigation bar by giving it the bar's height as its bottom margin.
 */
class FragmentInsetsListener(val fragment: Fragment, private val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (kind == 6) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                view.layoutParams = it
            }
        }
        return insets
    }
}
