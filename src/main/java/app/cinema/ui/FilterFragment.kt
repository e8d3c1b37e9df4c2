/*
 * Presenter for one filter tab that, while being constructed, picks the activity-scoped view model
 * for the tab's ordinal and fills the shared card list from that tab's stored filter items. Offers
 * tabs 0 and 1 read prepared lists. The cinema tab 2 and the movie tabs 3 and 4 build their list
 * on first use, store it back in the source view model and then map it. Because every provider is
 * keyed on the activity, a later instance for the same tab finds the list already stored. Ordinals
 * above 4 throw.
 */
package app.cinema.ui

import androidx.lifecycle.ViewModelProvider
import app.cinema.model.CinemaAttributeViewModel
import app.cinema.model.CinemaViewModel as CinemaModel
import app.cinema.model.MovieAttributeViewModel
import app.cinema.model.MovieViewModel
import app.models.FilterTab
import app.screens.SimpleFilterFragment
import app.user.Analytics
import app.user.EventStatus
import app.viewmodel2.AccountViewModel
import app.viewmodel2.CardListViewModel
import app.viewmodel2.CinemaViewModel
import app.viewmodel2.CounterViewModel

@Suppress("UNCHECKED_CAST")
public class FilterFragment(fragment: SimpleFilterFragment, val tab: FilterTab) : androidx.fragment.app.ScreenPresenter<Any>(fragment, 3) {

    /**
     * Init sets exactly one of these three by tab ordinal and leaves the others null; offers and
     * movie tabs both get the activity's single CounterViewModel.
     */
    var  moviesViewModel: CounterViewModel? = null
    var cinemasViewModel: CinemaViewModel? = null
    var offersViewModel: CounterViewModel? = null
    /**
     * Activity-scoped, so the cards set here are seen by anything else using CardListViewModel in
     * the same activity.
     */
    val sharedViewModel: CardListViewModel

    init {
        val activity = fragment.getBaseActivity();
        sharedViewModel = ViewModelProvider(activity)[CardListViewModel::class.java];

        when (tab.ordinal) {
            0, 1 -> {
                val activity = fragment.getBaseActivity();
                offersViewModel = ViewModelProvider(activity)[CounterViewModel::class.java]
            }
            2 -> {
                val activity = fragment.getBaseActivity();
                cinemasViewModel = ViewModelProvider(activity)[CinemaViewModel::class.java]
                // Screen views are sent only for the cinema and movie tabs; offers tabs send none.
                Analytics.sendScreenView(EventStatus.FILTER_CINEMAS);
            }
            3, 4 -> {
                val activity = fragment.getBaseActivity();
                moviesViewModel = ViewModelProvider(activity)[CounterViewModel::class.java]
                Analytics.sendScreenView(EventStatus.FILTER_MOVIE);
            }
            else -> throw NoWhenBranchMatchedException()
        }

        when (tab.ordinal) {
            0 -> {
                // Each stored item is passed through copy(); a null list leaves cards null.
                sharedViewModel.cards.value = offersViewModel?.firstTabFilters?.value?.map { it.copy() }
            }
            1 -> {
                sharedViewModel.cards.value = offersViewModel?.secondTabFilters?.value?.map { it.copy() }
            }
            2 -> {
                cinemasViewModel?.let {
                    val selectedDate = it.selectedDate
                    // The list is built only while nothing is stored; later openings reuse the
                    // stored value.
                    if (selectedDate.value == null) {
                        val defaultAttribute = CinemaAttributeViewModel();
                        defaultAttribute.id = "ALL";
                        defaultAttribute.displayName = "Todos";
                        defaultAttribute.isChecked = true;

                        val newModels = arrayListOf(defaultAttribute);
                        // A LinkedHashSet merges attributes across cinemas, dropping duplicates by
                        // equals while keeping first-seen order: cinemas with [A, B] and [B, C]
                        // give ALL, A, B, C.
                        val newModelsList: MutableSet<CinemaAttributeViewModel> = LinkedHashSet()
                        val cinemasList: List<CinemaModel>? = it.cinemas.value

                        if (cinemasList != null) {
                            for (item in cinemasList) {
                                newModelsList.addAll(item.attributes ?: listOf())
                            }
                        }

                        newModels.addAll(newModelsList.toList());

                        selectedDate.value = newModels;
                    }
                    sharedViewModel.cards.value = selectedDate.value?.map { it.copy() }

                }

            }
            3, 4 -> {}
            else -> throw NoWhenBranchMatchedException()
        }

        // Copied to a local val so the nullable var can be smart-cast.
        val moviesViewModel = moviesViewModel
        if (moviesViewModel != null) {

            // The movie screen keeps its movie in countA, its formats in countC and its languages
            // in countD.
            val movie = moviesViewModel.countA
            val formats = moviesViewModel.countC;
            val languages = moviesViewModel.countD;

            when (tab.ordinal) {
                0, 1, 2 -> {}
                4 -> {

                    // Built only while nothing is stored and a movie is loaded; an empty result is
                    // not stored, so cards become null and the next opening tries again.
                    if (languages.value == null) {
                        val movieModel = movie.value as MovieViewModel?
                        if (movieModel != null) {
                            val items = movieModel.getUniqueFilters()
                            // The languages tab keeps only attributes whose isLanguageAttribute()
                            // is true, placed after the all entry from FilterFactory.
                            val result = ArrayList(items.filter { it.isLanguageAttribute() })

                            if (result.isNotEmpty()) {
                                val allFilter = FilterFactory.createAllFilter()
                                val data = arrayListOf(allFilter)
                                data.addAll(result);
                                languages.value = data;
                            }
                        }
                    }

                    sharedViewModel.cards.value = (languages.value as List<MovieAttributeViewModel>?)?.map { it.copy() }
                }
                3 -> {

                    if (formats.value == null) {
                        val movieModel = movie.value as MovieViewModel?
                        if (movieModel != null) {
                            val items = movieModel.getUniqueFilters()
                            // The formats tab takes the complement: every unique filter that is
                            // not a language attribute.
                            val result = ArrayList(items.filter { !it.isLanguageAttribute() })

                            if (result.isNotEmpty()) {
                                val allFilter = FilterFactory.createAllFilter()
                                val data = arrayListOf(allFilter)
                                data.addAll(result);
                                formats.value = data;
                            }
                        }
                    }
                    sharedViewModel.cards.value = (formats.value as List<MovieAttributeViewModel>?)?.map { it.copy() }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}
