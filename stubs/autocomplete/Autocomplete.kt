// Stand-in for the card payment SDK's address autocomplete screen (its events, results and
// navigation), under the names the app's code names (the payment processor's SDK is not rebuilt).
// It holds only the members app.SuspendActionLambda and app.coroutine.SuspendTask2 use.
package autocomplete

import androidx.lifecycle.SavedStateHandle

/** What the autocomplete screen ends with. */
sealed class AutocompleteEvent(val address: Any?)

/** An address was picked from the suggestions. */
class Selected(address: Any?) : AutocompleteEvent(address) {
    val data: Any? get() = address
}

/** The screen was left; [address] is what had been typed, if anything. */
class Dismissed(address: Any?) : AutocompleteEvent(address)

/** The user chose to type the address in by hand. */
class ManualEntry(val data: Any?)

/** The event handed back to the screen that opened autocomplete, under "AutocompleteEvent". */
class SelectedEvent(val data: Any?)

class ManualEntryEvent(val data: Any?)

/** What the screen was opened with. */
class AutocompleteArgs(val country: String?)

/** What the autocomplete activity returns to its caller. */
sealed class AutocompleteResult(val country: String?, val address: Any?)

class SelectedResult(country: String?, address: Any?) : AutocompleteResult(country, address)

class DismissedResult(country: String?, address: Any?) : AutocompleteResult(country, address)

/** One screen on the back stack, with the state it keeps for the screen above it. */
class BackStackEntry {
    val savedStateHandle = SavedStateHandle()
}

/** The back stack of the address screens. */
class NavStack {
    val entries = ArrayList<BackStackEntry>()

    val previousBackStackEntry: BackStackEntry?
        get() = if (entries.size >= 2) entries[entries.size - 2] else null

    /** Drops the top screen; false when there is none above the first. */
    fun popBackStack(): Boolean {
        if (entries.size < 2) return false
        entries.removeAt(entries.size - 1)
        return true
    }
}

/** Moves between the address screens; [onClose] ends autocomplete when nothing is left to pop. */
class AutocompleteNavigator(var navController: NavStack?, var onClose: (() -> Unit)?)

object AutocompleteCloser {
    fun close(navigator: AutocompleteNavigator) {
        navigator.onClose?.invoke()
    }
}
