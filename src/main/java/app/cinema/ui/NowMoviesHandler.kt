/*
 * Handles two callbacks of NowFragment, chosen by type. Type 0 gets the now-showing movies: a
 * non-empty list goes to the HomeAdapter and a null or empty one shows the no-data message, with
 * loading hidden either way. Any other type hides the empty text and fetches again. Both do
 * nothing while owner.b is null.
 */
package app.cinema.ui

import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.NowActivity
import app.ui4.HomeAdapter
import views.hide as gone
import views.show as visible

@Suppress("UNCHECKED_CAST")
class NowMoviesHandler constructor(val owner: NowFragment, val type: Int) : (Any?) -> Unit {
	override fun invoke(p: Any?) {
		when (type) {
			0 -> {
				val nowMovies = p as List<*>?
				val view = owner.b
				if (view != null) {
					if (!nowMovies.isNullOrEmpty()) {
						val activity = view as NowActivity
						activity.binding.emptyTextView.gone()
						activity.binding.recyclerView.visible()
						(activity.adapterLazy.value as HomeAdapter).submitList(nowMovies as List<Any>)
					} else {
						val activity = view as NowActivity
						activity.binding.recyclerView.gone()
						activity.showNoDataMessage()
					}
					(view as BaseActivity).hideLoading()
				}
			}
			else -> {
				val view = owner.b
				if (view != null) {
					(view as NowActivity).binding.emptyTextView.gone()
					owner.fetchNow()
				}
			}
		}
	}
}
