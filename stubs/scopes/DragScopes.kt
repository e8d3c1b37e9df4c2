// Stand-in for Compose foundation's anchored drag scope calls, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): dragTo moves the scope's state to [newOffset].
package scopes

import drag.App

object DragScopes {
    @JvmStatic
    fun dragTo(scope: App.DragScope, newOffset: Float) {
        scope.dragTo(newOffset)
    }
}
