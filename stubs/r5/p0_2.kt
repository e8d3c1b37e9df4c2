// Stand-in for a minified class of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package r5

import android.os.FileObserver

/**
 * Watches the directory at [path]; [a] holds the observers, told the name of each file that changes.
 * [c] holds one watcher per directory, guarded by [b].
 */
class p0_2(path: String) : FileObserver(path, MOVED_TO) {
    @JvmField
    val a: MutableSet<(String?) -> Unit> = java.util.concurrent.CopyOnWriteArraySet()

    override fun onEvent(event: Int, name: String?) {
        a.forEach { it(name) }
    }

    companion object {
        @JvmField
        val b = Any()

        @JvmField
        val c = HashMap<String, p0_2>()
    }
}
