/*
 * Opens a filter through the host activity, which must implement MovieFilterListener. Types 1 and
 * 2 show the format filter, while 0 and any other value, such as 3, show the language filter.
 */
package app.screens

import android.view.View
import app.events.MovieFilterListener

class MovieFilterClickListener(private val fragment: MovieVersionsFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (fragment.activity as MovieFilterListener).showLanguageFilter()
            1 -> (fragment.activity as MovieFilterListener).showFormatFilter()
            2 -> (fragment.activity as MovieFilterListener).showFormatFilter()
            else -> (fragment.activity as MovieFilterListener).showLanguageFilter()
        }
    }

}
