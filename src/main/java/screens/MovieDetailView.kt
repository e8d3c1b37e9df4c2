package screens

import app.viewmodel2.VersionDatasourceItem

/** The movie detail screen as its presenter drives it. */
interface MovieDetailView {
    /** Shows the movie version picked by the presenter. */
    fun showVersion(version: VersionDatasourceItem)
}
