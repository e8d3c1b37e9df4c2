// Stand-in for a minified charset holder of the lens SDK, under the name the app's code names: hands
// on to the JDK's charsets.
package encoding

import java.nio.charset.Charset

object StandardEncodings {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
