package presenters

import androidx.fragment.app.ScreenPresenter
import viewmodels.ScreenViewModel
import views.ListingView

/** Drives a filtered list: b is the screen while it lives; [loadedOnce] is set after the first load. */
class ListingPresenter(view: ListingView, val viewModel: ScreenViewModel) : ScreenPresenter<ListingView>(view, 3) {
    var loadedOnce = false
}
