// Stand-in for Compose's Android frame clock, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the choreographer its frame callbacks are posted to.
package platform

import android.view.Choreographer

class FrameClock(@JvmField val choreographer: Choreographer)
