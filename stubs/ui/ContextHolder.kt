// Stand-in for a crash reporting SDK's file store (crash reporting is not rebuilt), under the name
// the app's code reads: the folder its files are kept in, and (app.viewmodels.LayoutUtilsKt) a Long value
// stored after a check that the store can still be written. provider (dispatch.SelectorFunction) makes the
// card payment SDK's attestation repository from its request executor, request factory and settings.
package ui

import android.content.Context
import java.io.File

class ContextHolder(context: Context) {
    @JvmField
    val filesDir: File = context.filesDir

    /** Checks that the store can still be written: its folder is there or can be made. */
    class Access(private val dir: File) {
        fun verify() {
            if (!dir.isDirectory && !dir.mkdirs()) throw IllegalStateException("Cannot write to " + dir)
        }
    }

    fun context(): Access = Access(filesDir)

    /** The last value stored. */
    @JvmField
    var value: Long = 0L

    fun update(value: Long) {
        this.value = value
    }

    /** The attestation repository: it reaches no server, so nothing is ever attested. */
    class Repository(@JvmField val executor: Any?, @JvmField val requestFactory: Any?, @JvmField val config: Any?)

    companion object {
        @JvmStatic
        fun provider(executor: Any?, requestFactory: Any?, config: Any?): Repository = Repository(executor, requestFactory, config)
    }
}
