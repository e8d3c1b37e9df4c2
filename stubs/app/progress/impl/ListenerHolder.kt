// Stand-in for an embedded SDK's listener registry, under the name the minified code imports
// (app.progress.impl.ListenerHolder); the SDK is not rebuilt. It keeps the registered listeners,
// guarded by [lock].
package app.progress.impl

import app.progress.ProgressListener

class ListenerHolder {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners: MutableSet<ProgressListener> = LinkedHashSet()
}
