// Stand-in for a view model of the card payment SDK's Link screens, under the name the app's code names
// (Link is a sign-in service and is not rebuilt). Only what app.dispatch2.SuspendTask kind 12 uses.
package link

import kotlinx.coroutines.flow.MutableSharedFlow
import zm.Selection

/** Carries each payment selection made on the Link screen, with the text it was made under. */
class SelectionViewModel {
    val selectionEvents = MutableSharedFlow<Pair<Selection, String>>()
}
