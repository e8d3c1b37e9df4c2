package app.billboard4

import android.os.Bundle
import android.view.View
import app.billing.addFragment
import app.cinema.FilterFragment
import app.models.FilterTab
import app.screens.SimpleFilterFragment
import app.ui.util.TransitionType

/**
 * The billboard filter's controls by code: 0 closes the screen, 1 and 5 clear every selection,
 * 2 applies (the selections already live in the activity's view model) and closes, 3 and 4 open
 * the cinema and the movie pick lists over the filter.
 */
class FilterClickListener(private val fragment: BillboardFilterFragment, private val code: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (code) {
            0, 2 -> fragment.getBaseActivity().onBackPressed()
            1, 5 -> (fragment.getPresenter() as FilterFragment).clearSelections()
            3 -> openPickList(FilterTab.FILTER_BY_CINEMA)
            else -> openPickList(FilterTab.FILTER_BY_MOVIE)
        }
    }

    private fun openPickList(tab: FilterTab) {
        val pickList = SimpleFilterFragment()
        pickList.arguments = Bundle().also { it.putString("com.cytatro.cytatro.FILTER_TYPE", tab.name) }
        // The pick list goes into the container that holds the filter.
        fragment.parentFragmentManager.addFragment(pickList, fragment.id, TransitionType.BOTTON_TO_TOP, true)
    }
}
