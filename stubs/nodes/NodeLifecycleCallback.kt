// Stand-in for Compose's node lifecycle callback, under the name the minified code imports.
package nodes

interface NodeLifecycleCallback {
    fun onReuse()
}
