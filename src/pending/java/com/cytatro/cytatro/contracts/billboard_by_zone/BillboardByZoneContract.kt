/*
 * Declares a zone-based billboard screen whose view combines the base, tutorial and days filter
 * views, and whose presenter combines the matching presenters.
 */
package com.cytatro.cytatro.contracts.billboard_by_zone

import com.cytatro.cytatro.contracts.DaysFilterContract
import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.contracts.tutorial.TutorialsContract

import filter.ZoneFilter

interface  BillboardByZoneContract {

    interface View: BaseContract.View, TutorialsContract.View, DaysFilterContract.View {
        fun showMap()
        fun hideZones()
        fun showZone(cinemaTitle: String?)
        fun showEmptyState()

        /**
         * Nullable, so a view may expose no zone filter.
         */
        val zoneFilter: ZoneFilter?
    }

    interface Presenter: BaseContract.Presenter<View>, TutorialsContract.Presenter, DaysFilterContract.Presenter{

    }
}
