// Stand-in for a minified class that the minifier shares between the Insider SDK's in-app button and
// CameraX's image post-processing step (neither is served in this form; analytics and camera internals
// are not rebuilt), under the name the app's code names. [a] is its shared instance.
package to

class e_2 {
    companion object {
        @JvmField
        val a = e_2()
    }
}
