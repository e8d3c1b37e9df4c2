// Stand-in for the payment sheet's dialog fragment and its screen-event tracker, under the names the
// app's code names (the payment processor's SDK is not rebuilt): the fragment keeps the dialog it shows
// and one waiter for it, under a mutex; the tracker records the events it is told of.
package sheet

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

enum class ScreenEvent { SHOWN }

class SheetDialogFragment(@JvmField val source: String? = null) : DialogFragment() {
    val dialogMutex = Mutex()

    /** The dialog once shown; null before. */
    @get:JvmName("getShownDialog")
    @set:JvmName("setShownDialog")
    var dialog: Dialog? = null

    /** A waiter for the shown dialog, resumed once. */
    var dialogContinuation: Continuation<Dialog>? = null
}

class ScreenEventTracker {
    val events = mutableListOf<Triple<SheetDialogFragment, ScreenEvent, String?>>()

    fun track(sheet: SheetDialogFragment, event: ScreenEvent, source: String?) {
        events.add(Triple(sheet, event, source))
    }
}

val eventTracker = ScreenEventTracker()
