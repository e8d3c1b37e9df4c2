// Stand-in for a crash reporting SDK's file store (crash reporting is not rebuilt), under the name
// the app's code reads: the folder its files are kept in.
package ui

import android.content.Context
import java.io.File

class ContextHolder(context: Context) {
    @JvmField
    val filesDir: File = context.filesDir
}
