// Stand-in for a class of a disk cache library (a journal of files by key; a minified copy, not served in this form) (one entry), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package app.multi.helper

import java.io.File

/** One entry of [cache] under [key]. */
class SeatViewModel(private val cache: BillingClient, @JvmField val key: String) {
    @JvmField
    var readable: Boolean = false

    @JvmField
    var currentEditor: Any? = null

    fun cleanFile(i: Int): File = File(cache.directory, "$key.$i")

    fun dirtyFile(i: Int): File = File(cache.directory, "$key.$i.tmp")
}
