package app.screens

import app.models.ScreenType
import app.sections.ImageItem

/**
 * Forwards a home section selection to the presenter of [HomeFragment2].
 */
internal class HomeSectionClickListener(private val fragment: HomeFragment2, private val type: Int) : PersistorListener {

    override fun onSelect(homeSectionType: ScreenType, movieHomeViewModel: ImageItem) {
        // Every type value takes the same path. The call is skipped while the presenter is null.
        when (type) {
            0 -> {
                val presenter = fragment.presenter
                if (presenter != null) {
                    presenter.onSectionItemClick(homeSectionType, movieHomeViewModel)
                }
            }
            1 -> {
                val presenter = fragment.presenter
                if (presenter != null) {
                    presenter.onSectionItemClick(homeSectionType, movieHomeViewModel)
                }
            }
            else -> {
                val presenter = fragment.presenter
                if (presenter != null) {
                    presenter.onSectionItemClick(homeSectionType, movieHomeViewModel)
                }
            }
        }
    }
}
