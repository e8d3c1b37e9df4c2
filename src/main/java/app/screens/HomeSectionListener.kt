package app.screens

import app.models.ScreenType
import sa.ImageItem

class HomeSectionListener(private val fragment: BillboardFragment, val type: Int): SelectionListener{
    override fun onSelect(homeSectionType: ScreenType, movieHomeViewModel: ImageItem) {
        when(type){
            else ->{
                // Every type takes this branch. Does nothing when popupCoordinator is null.
                fragment.popupCoordinator?.onSectionItemClick(homeSectionType, movieHomeViewModel)
            }
        }
    }
}
