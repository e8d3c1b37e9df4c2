// Stand-in for a class of the fragment library under its minified name (f0), as
// app.capture.internal.TypedWrapper.refreshTabs calls it: a host whose field `e` holds the fragment
// manager, and `T()` runs that manager's pending transactions so the tabs it shows are up to date.
package androidx.fragment.app

class f0_2(@JvmField val e: Manager) {
    class Manager(private val manager: FragmentManager) {
        fun T(): Boolean = manager.executePendingTransactions()
    }
}
