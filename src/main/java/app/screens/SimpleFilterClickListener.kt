package app.screens

import android.view.View
import app.coroutine.SuspendAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The pick list's two buttons: 0 applies the edited copies to the list the tab filters, 1 leaves
 * them. Both then clear the copies and close the screen (SuspendAction kind 6).
 */
class SimpleFilterClickListener(private val fragment: SimpleFilterFragment, private val type: Int) :
    View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        val presenter = fragment.presenter ?: return
        if (type == 0) {
            val edited = presenter.sharedViewModel.cards.value as List<Nothing>?
            when (presenter.tab.ordinal) {
                0 -> presenter.offersViewModel?.firstTabFilters?.value = edited
                1 -> presenter.offersViewModel?.secondTabFilters?.value = edited
                2 -> presenter.cinemasViewModel?.selectedDate?.value = edited
                3 -> presenter.moviesViewModel?.countC?.value = edited
                else -> presenter.moviesViewModel?.countD?.value = edited
            }
        }
        CoroutineScope(Dispatchers.Main).launch(
            block = SuspendAction(presenter, null, 6) as suspend CoroutineScope.() -> Unit
        )
    }
}
