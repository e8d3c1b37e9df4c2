package screens

import androidx.fragment.app.m_2
import viewmodels.ScreenViewModel

/** Drives a gallery: loaded items wait in [cache] until they are copied to [viewModel]. */
class GalleryPresenter(view: Any?, val viewModel: ScreenViewModel, val cache: ScreenViewModel) : m_2<Any>(view, 3)
