/*
 * Holds a link's display label and the URL it points to.
 */
package app.cinema.model

class LinkViewModel(
    val label: String,
    val url: String,
)
