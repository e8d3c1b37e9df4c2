package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cinema.model.MovieViewModel
import app.ui.views.BaseFragment
import app.viewmodel2.VersionDatasourceItem

/** A movie's title and the version picked for it. */
class MovieDetailFragment : BaseFragment(), MovieDetailView {

    var text: TextView? = null
    private var title: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { text = it }

    override fun onDestroyView() {
        super.onDestroyView()
        text = null
    }

    /** Shows the movie's name; its version follows once the presenter picks it. */
    fun showMovie(movie: MovieViewModel) {
        title = movie.getName()
        text?.text = title
    }

    override fun showVersion(version: VersionDatasourceItem) {
        text?.text = "$title\n${version.versionName}"
    }
}
