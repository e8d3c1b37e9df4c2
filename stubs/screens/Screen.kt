// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package screens

import kotlinx.coroutines.flow.Flow

/** A screen of the payment sheet. */
interface Screen {
    /** The screen's state, as it changes. */
    fun stateFlow(): Flow<Any?>
}
