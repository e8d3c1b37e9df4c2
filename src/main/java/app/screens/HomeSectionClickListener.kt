/*
 * Passes a home section selection to the fragment's popupCoordinator. The three branches of the
 * type switch (0, 1 and any other value) run identical code, and a selection is dropped while
 * popupCoordinator is null.
 */
package app.screens

import app.models.ScreenType
import sa.ImageItem

/**
 * Forwards a home section selection to the presenter of [BillboardFragment].
 */
internal class HomeSectionClickListener(private val fragment: BillboardFragment, private val type: Int) : SelectionListener {

    override fun onSelect(homeSectionType: ScreenType, movieHomeViewModel: ImageItem) {
        when (type) {
            0 -> {
                val presenter = fragment.popupCoordinator
                if (presenter != null) {
                    presenter.onSectionItemClick(homeSectionType, movieHomeViewModel)
                }
            }
            1 -> {
                val presenter = fragment.popupCoordinator
                if (presenter != null) {
                    presenter.onSectionItemClick(homeSectionType, movieHomeViewModel)
                }
            }
            else -> {
                val presenter = fragment.popupCoordinator
                if (presenter != null) {
                    presenter.onSectionItemClick(homeSectionType, movieHomeViewModel)
                }
            }
        }
    }
}
