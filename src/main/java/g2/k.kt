// The app's own lambdas under the minified name its code names (app.user.ActionDispatcher case 2):
// kind 12 gives a cinema's session dates, kind 13 an iterable's iterator (to flatten them).
package g2

import app.cinema.model.CinemaViewModel

class k(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        12 -> (value as CinemaViewModel).formats
        else -> (value as Iterable<*>).iterator()
    }
}
