/*
 * A serializable pair of strings with value equality and a custom toString label.
 */
package app.viewmodel2

import java.io.Serializable

data class MovieInfoItem(
    val infoItem: String,
    val nameItem: String
): Any(), Serializable {
    override fun toString(): String {
        return "ItemMovieInfo(infoItem=$infoItem, nameItem=$nameItem)"
    }
}
