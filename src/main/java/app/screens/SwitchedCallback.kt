package app.screens

import app.billboard4.BillboardByCinemaFragment
import app.models.Navigator

/**
 * A tap on a list item, handed the item's id; [kind] picks the screen it runs on: 8 is a movie
 * header of the billboard by cinema, which opens that movie.
 */
class SwitchedCallback(private val target: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(id: String) {
        if (kind != 8) return
        val fragment = target as BillboardByCinemaFragment
        // A detached fragment has no activity to open the movie from.
        if (fragment.activity == null) return
        Navigator.openMovie(fragment.getBaseActivity(), id)
    }
}
