// Stand-in for SDK logging and monitoring hooks under the name the app's code calls (minified in
// the code; analytics and performance monitoring are not rebuilt): warnings go to the Android log,
// and a file stream is handed back as it is, with no monitoring around it.
package diagnostics

import android.util.Log
import java.io.File
import java.io.FileInputStream

object Diagnostics {
    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    @JvmStatic
    fun wrapInputStream(file: File, stream: FileInputStream): FileInputStream = stream
}
