/*
 * Checks that FilterViewModel and PaymentViewModel rebuild their combined row lists whenever one
 * of their input LiveData values changes. Each test registers an observer that keeps only the
 * latest emitted list. It then sets the inputs one at a time and reads the rows after each change.
 * The first test checks which header rows appear and which show their details. The second checks
 * how option rows appear and disappear as a config is expanded or collapsed.
 */
package app.payment3

import app.cinema.model.CandyBarConfig
import app.cinema.model.CandyBarItem
import app.cinema.model.CandyBarOption
import app.cinema.model.CandyBarSelection
import app.cinema.model.CandyCartItem
import app.cinema.model.MovieSessionDateViewModel
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.MovieViewModel
import app.events.NowItem
import app.ui4.NowMovieHeader
import app.ui4.OptionItem
import app.viewmodel2.FilterViewModel
import app.viewmodel2.PaymentViewModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormFunctionsTest {

    @Test
    fun nowRowsFollowTheItemsAndShowTheDetailsOfTheSelectedIds() {
        val viewModel = FilterViewModel()
        var rows: List<*>? = null
        // There is no lifecycle owner, so observeForever is used. It is registered before any
        // input is set, so every later assignment reaches rows.
        viewModel.combinedFilter.observeForever { rows = it as List<*> }
        val showtime = MovieShowtimeViewModel().apply {
            id = "s1"
            // A session is needed here so that the first item has both a movie and a session.
            session = MovieSessionDateViewModel(DateTime.now(DateTimeZone.UTC), 0)
        }
        // Only filterA is set at this point, so no id is selected yet and every header starts with
        // its info hidden.
        viewModel.filterA.value = listOf(
            NowItem().apply { id = "n1"; movie = MovieViewModel().apply { title = "Film" }; session = showtime },
            NowItem().apply { id = "n2" }
        )

        // The item without a movie or session makes no row.
        assertEquals(listOf("n1" to false), rows!!.map { (it as NowMovieHeader).nowId to it.isShowingInfo })

        // Selecting "n1" by id re-emits the list. Index 0 is still that header, now with its info
        // shown.
        viewModel.filterB.value = listOf("n1")
        assertEquals(true, (rows!![0] as NowMovieHeader).isShowingInfo)
    }

    @Test
    fun candyRowsListTheExpandedConfigsOptionsWithTheirPicks() {
        val viewModel = PaymentViewModel()
        var rows: List<*>? = null
        viewModel.combinedPayment.observeForever { rows = it as List<*> }
        // The Large option is priced 150.0 here, and its row is expected to show 1.5, which is the
        // config price divided by 100.
        val config = CandyBarConfig("size", "Size", 1, 1, arrayListOf(
            CandyBarOption("s", "Small", 0.0, arrayListOf<CandyBarConfig>()),
            CandyBarOption("l", "Large", 150.0, arrayListOf<CandyBarConfig>())
        ))
        val selection = CandyBarSelection(null, arrayListOf(config))
        // The selection built from the config already has an entry under the config id "size", so
        // the !! holds. Adding a selection with id "l" marks Large as picked.
        selection.selectionsByConfig["size"]!!.add(CandyBarSelection("l", arrayListOf()))
        val item = CandyBarItem("c1", "Popcorn", null, "Salted", "img", "thumb", 5.0, arrayListOf(), arrayListOf(), null)

        // The cart item is set before the expanded map, and the rows are only read after both are
        // set.
        viewModel.paymentC.value = CandyCartItem("c1", item, "", 1, selection)
        // paymentA maps a config id to whether it is expanded. Setting true lists each option of
        // "size" as its own row.
        viewModel.paymentA.value = mapOf("size" to true)

        // Other row kinds are dropped, so only the option rows are compared.
        val options = rows!!.filterIsInstance<OptionItem>()
        assertEquals(listOf("s" to false, "l" to true), options.map { it.id to it.isSelected })
        // A delta of 0.0 means the converted price must match exactly.
        assertEquals(1.5, options[1].price, 0.0)
        // Collapsing the config shows a preview of the pick instead of its options.
        viewModel.paymentA.value = mapOf("size" to false)
        // With "size" collapsed, no option rows remain.
        assertEquals(0, rows!!.filterIsInstance<OptionItem>().size)
    }
}
