/*
 * Passes the cinema list from the cinema manager to the contact screen, which it reaches through
 * the presenter. On success it sorts the list by name, gives it to the screen, shows the cinema
 * field and hides the loading indicator. On error it hides the loading indicator and the cinema
 * field. The other callbacks only run the interface defaults. Each step fetches the view from the
 * presenter again and skips its work when the view is null.
 */
package app.contact

import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.ContactUsActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.viewutil.ViewVisibility

class CinemaManagerListener(presenter: ContactUsPresenter) : CinemaManager.CinemaManagerInterface {

    // Reference to the presenter
    private val mPresenter: ContactUsPresenter = presenter

    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        val presenter = mPresenter
        val baseView = presenter.getBaseView() as BaseActivity?
        baseView?.hideLoading()
        val presenter2 = mPresenter
        val baseView2 = presenter2.getBaseView() as ContactUsActivity?
        if (baseView2 != null) {
            // The cinema field stays hidden after a failure and shows again only once a list has
            // been delivered.
            ViewVisibility.setVisible(baseView2.binding.cinemaField, false)
        }
    }

    override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetAllCinemas(cinemas)
        // sortWith sorts in place, so the caller's list is reordered too. Lists of zero or one
        // item are left as they are.
        if (cinemas.size > 1) {
            cinemas.sortWith(compareBy<CinemaModel> { it.name })
        }
        val presenter = mPresenter
        val baseView = presenter.getBaseView() as ContactUsActivity?
        baseView?.setCinemas(cinemas)
        val presenter2 = mPresenter
        val baseView2 = presenter2.getBaseView() as ContactUsActivity?
        if (baseView2 != null) {
            // Shown only after setCinemas, so the field is never visible before it has options.
            ViewVisibility.setVisible(baseView2.binding.cinemaField, true)
        }
        val presenter3 = mPresenter
        val baseView3 = presenter3.getBaseView() as BaseActivity?
        baseView3?.hideLoading()
    }

    override fun onGetAreaMovies(areas: ArrayList<MovieModel>) {
        super.onGetAreaMovies(areas)
    }

    override fun onGetBillboardByZone(billboard: ArrayList<CinemaModel>) {
        super.onGetBillboardByZone(billboard)
    }

    override fun onGetCinemaMovies(movies: ArrayList<MovieModel>) {
        super.onGetCinemaMovies(movies)
    }

    override fun onGetLocationCinemas(nearByCinemas: ArrayList<CinemaModel>) {
        super.onGetLocationCinemas(nearByCinemas)
    }
}
