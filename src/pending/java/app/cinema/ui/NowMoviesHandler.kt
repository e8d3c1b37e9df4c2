package app.cinema.ui

import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.NowActivity
import extensions.gone
import extensions.visible

class MoviesHandler constructor(val owner: NowPresenter, val type: Int) : (Any?) -> Unit {
	override fun invoke(p: Any?) {
		when (type) {
			0 -> {
				val nowMovies = p as List<*>?
				val view = owner.b
				if (view != null) {
					// A null list and an empty list both lead to the empty state.
					if (!nowMovies.isNullOrEmpty()) {
						val activity = view as NowActivity
						activity.binding.statusContainer.gone()
						activity.binding.rvItems.visible()
						activity.moviesAdapter.setData(nowMovies)
					} else {
						val activity = view as NowActivity
						activity.binding.rvItems.gone()
						activity.showEmptyState()
					}
					(view as BaseActivity).hideProgressDialog()
				}
			}
			else -> {
				// Any type other than 0 hides the status container and loads the movies again.
				val view = owner.b
				if (view != null) {
					(view as NowActivity).binding.statusContainer.gone()
					owner.loadMovies()
				}
			}
		}
	}
}
