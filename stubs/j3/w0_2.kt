// Stand-in for a minified interface of Compose, under the name the app's code names (Compose is a
// renderer and not on the class path; the renderer hands in the platform's implementation): the
// handler that opens a link.
package j3

/** Opens [uri] (a link the user tapped). */
interface w0_2 {
    fun a(uri: String)
}
