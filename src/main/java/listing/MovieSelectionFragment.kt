package listing

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import selection.MovieSelectionViewModel

/** A screen where movies are picked (LambdaAdapter kind 8). */
class MovieSelectionFragment : Fragment() {
    private val model: MovieSelectionViewModel by viewModels()

    fun viewModel(): MovieSelectionViewModel = model
}
