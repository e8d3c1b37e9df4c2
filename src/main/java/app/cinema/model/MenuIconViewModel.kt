/*
 * Pairs a theme style with its default and selected icon URLs.
 */
package app.cinema.model

import app.models.AppTheme

data class MenuIconViewModel(
    val style: AppTheme,
    val defaultUrl: String?,
    val selectedUrl: String?
)
