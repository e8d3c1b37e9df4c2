package app.ui.views

import app.databinding.FeaturedMovieBinding

/** The main screen as its fragments see it: a host of sections with its toolbar. */
interface NavigationHost : ActivityHost {
    val toolbarBinding: FeaturedMovieBinding
}
