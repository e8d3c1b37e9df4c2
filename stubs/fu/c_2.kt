// Stand-in for a minified lambda of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). Kind 1 removes [observer] from the watcher of the directory [path] and
// stops that watcher when it has no observers left.
package fu

import r5.p0_2

class c_2(private val kind: Int, private val path: String, private val observer: Any?) : () -> Unit {
    override fun invoke() {
        synchronized(p0_2.b) {
            val watcher = p0_2.c[path] ?: return
            watcher.a.remove(observer)
            if (watcher.a.isEmpty()) {
                p0_2.c.remove(path)
                watcher.stopWatching()
            }
        }
    }
}
