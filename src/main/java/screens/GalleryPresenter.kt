package screens

import androidx.fragment.app.ScreenPresenter
import viewmodels.ScreenViewModel

/** Drives a gallery: loaded items wait in [cache] until they are copied to [viewModel]. */
class GalleryPresenter(view: Any?, val viewModel: ScreenViewModel, val cache: ScreenViewModel) : ScreenPresenter<Any>(view, 3)
