/*
 * List item pairing a movie id with one of its version entries.
 */
package app.ui4

import app.viewmodel2.VersionDatasourceItem

data class MovieSessionsItem(val movieId: String, val version: VersionDatasourceItem) :
    Item
