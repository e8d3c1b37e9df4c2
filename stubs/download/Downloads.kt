// Stand-in for the lens SDK's file downloads (minified in the code), under the names the app's code
// names (the lens engine is not rebuilt): a file is fetched over HTTP into place on a background
// thread, then handed to its callback.
package download

import java.io.File
import java.io.InputStream
import java.net.URL

/** Receives a downloaded or local file. */
fun interface DownloadCallback {
    fun loadModelFile(file: File)
}

class DownloadTask(private val uri: String, private val file: File, private val callback: DownloadCallback) {
    fun execute() {
        Thread {
            val done = runCatching {
                file.parentFile?.mkdirs()
                URL(uri).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }.isSuccess
            if (done) callback.loadModelFile(file)
        }.start()
    }
}

object FileStreams {
    /** The stream that reads [file]; kept as it is. */
    fun wrap(@Suppress("UNUSED_PARAMETER") file: File, stream: InputStream): InputStream = stream
}
