// Stand-in for the payment SDK's timeout scheduler: runs its timeout on the main looper's handler.
package timing

import android.os.Handler
import android.os.Looper

class TimeoutScheduler {
    @JvmField val handler = Handler(Looper.getMainLooper())
}
