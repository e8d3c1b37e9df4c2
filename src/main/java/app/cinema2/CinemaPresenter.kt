package app.cinema2

import android.widget.ArrayAdapter
import app.cinema.model.CinemaViewModel
import app.loop.LoopRegistrationFragment
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class CinemaPresenter(
    private val state: LoopRegistrationPresenter,
    private val view: LoopRegistrationFragment
) : CinemaManager.CinemaManagerInterface {

    override fun initService() {
        super.initService()
    }

    override fun finishService() {
        super.finishService()
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
    }

    override fun onGetAreaMovies(models: ArrayList<MovieModel>) {
        super.onGetAreaMovies(models)
    }

    override fun onGetLocationCinemas(models: ArrayList<CinemaModel>) {
        super.onGetLocationCinemas(models)
    }

    override fun onGetBillboardByZone(models: ArrayList<CinemaModel>) {
        super.onGetBillboardByZone(models)
    }

    override fun onGetCinemaMovies(models: ArrayList<MovieModel>) {
        super.onGetCinemaMovies(models)
    }

    override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetAllCinemas(cinemas)

        // The dropdown names and state.payload both come from this list in the same order, so
        // dropdown position i is the cinema at state.payload[i].
        val cinemaViewModels = cinemas.map { CinemaViewModel(it) }

        // Actualizar autocomplete solo si la vista está disponible
        state.b?.let { loopFragment ->
            val autocompleteTextio = loopFragment.binding?.cinemaInput

            val adapter = ArrayAdapter(
                    loopFragment.requireContext(),
                    R.layout.item_spinner_dropdown,
                    cinemaViewModels.map { it.name }
            )
            autocompleteTextio?.setAdapter(adapter)
        }


        // Guardar la lista
        state.payload = cinemaViewModels

        // Buscar por ID y obtener nombre solo si existe el cine
        view.registrationViewModel.groupName?.let { groupId ->
            val cinemaName = (state.payload as List<*>).map { it as CinemaViewModel }.find { it.id == groupId }?.name
            // The text is set only on a match. A null groupName or an id that is not in the list
            // leaves the field unchanged.
            cinemaName?.let { name ->
                view.binding?.cinemaInput?.setText(name)

            }
        }
        // Loading is hidden on the constructor's view even when state.b is null and the adapter
        // step was skipped.
        view.hideLoading()
    }
}
