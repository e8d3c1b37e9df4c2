package contracts

import app.databinding.FeaturedMovieBinding

/** A screen that hands its toolbar binding, or null when it has none, to the helpers that use it. */
interface BindingProvider {
    fun getBinding(): FeaturedMovieBinding?
}
