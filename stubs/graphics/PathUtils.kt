// Stand-in for Compose's path helpers, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): new paths, and the failure of a bad argument.
package graphics

object PathUtils {
    @JvmStatic
    fun newPath(): AndroidPath = AndroidPath()

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
