/*
 * Stand-in for the Kotlin standard library's reader helpers, under the minified name the code
 * imports: reads a reader to its end, handing on to kotlin.io.
 */
package textio

import java.io.Reader

object ReaderUtils {
    @JvmStatic
    fun readFully(reader: Reader): String = reader.readText()
}
