package presenters

import androidx.fragment.app.ScreenPresenter
import viewmodels.ScreenViewModel

/** Drives a catalog list: loaded items wait in [cache] until they are copied to [viewModel]. */
class CatalogPresenter(view: Any?, val viewModel: ScreenViewModel, val cache: ScreenViewModel) : ScreenPresenter<Any>(view, 3)
