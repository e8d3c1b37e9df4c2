package presenters

import androidx.fragment.app.m_2
import viewmodels.ScreenViewModel

/** Drives a catalog list: loaded items wait in [cache] until they are copied to [viewModel]. */
class CatalogPresenter(view: Any?, val viewModel: ScreenViewModel, val cache: ScreenViewModel) : m_2<Any>(view, 3)
