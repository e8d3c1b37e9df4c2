/*
 * Builds a carousel page holder whose binding is inflated, by view type, before the superclass
 * constructor runs, because RecyclerView.ViewHolder needs the root view up front. The view type is
 * kept so that the owner can cast the binding back to the right kind.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.CandyOptionBinding
import app.databinding.FeaturedMovieBinding
import com.cytatro.R

/**
 * A page of the featured carousel. viewType 0 holds a featured movie (FeaturedMovieBinding) and
 * any other value a promo (CandyOptionBinding); FeaturedMoviesAdapter.g casts the binding by it.
 */
class FeaturedMovieHolder private constructor(
    val viewType: Int,
    val owner: FeaturedMoviesAdapter,
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(owner: FeaturedMoviesAdapter, group: ViewGroup, viewType: Int) : this(
        viewType,
        owner,
        createBinding(group, viewType)
    )

    /**
     * createBinding sits in the companion because it runs inside the constructor delegation,
     * before any instance exists.
     */
    private companion object {
        fun createBinding(group: ViewGroup, viewType: Int): ViewBinding {
            val inflater = LayoutInflater.from(group.context)
            // Only 0 means a movie; any other type, negative ones included, inflates the promo
            // layout.
            return if (viewType == 0) {
                FeaturedMovieBinding.bindFeaturedMovie(
                    inflater.inflate(R.layout.item_featured_movie, group, false)
                )
            } else {
                CandyOptionBinding.bindFeaturedPromo(
                    inflater.inflate(R.layout.item_featured_promo, group, false)
                )
            }
        }
    }
}
