/*
 * Declares a map screen of cinemas whose view moves the camera, zooms to bounds, toggles markers
 * and the my-location layer, and lists cinemas.
 */
package com.cytatro.cytatro.contracts.billboard_by_cinema

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.contracts.tutorial.TutorialsContract
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.util.ArrayList

interface BillboardByCinemaMapContract {

    /**
     * Also inherits the tutorial view contract, as the presenter does the tutorial presenter, so
     * implementations must satisfy both parents.
     */
    interface View : BaseContract.View, TutorialsContract.View {
        fun showMap()
        fun moveCamera(position: LatLng)
        fun showMarkers(items: ArrayList<*>)
        fun showCinemas(items: ArrayList<*>)
        fun hideMarkers()
        fun setMyLocationEnabled(state : Boolean)
        fun showMapLoading()
        fun hideLoading()
        fun zoomToBounds(bounds: LatLngBounds)
    }

    interface Presenter : BaseContract.Presenter<View>, TutorialsContract.Presenter {

    }

}
