// Stand-in for the card payment SDK's customer sheet view model and its screens, under the names the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.screens.LambdaAdapter uses: the stack of screens, the one shown (the top of the stack) and the
// reporter of the sheet's events. It confirms nothing itself.
package sheetstate

import kotlinx.coroutines.flow.MutableStateFlow

class SheetViewModel(@JvmField val eventReporter: EventReporter = EventReporter {}) {
    @JvmField val screens = MutableStateFlow<List<SheetScreen>>(listOf(LoadingScreen))
    @JvmField val screenState = ScreenState { screens.value.last() }
}

/** Gives the screen shown now. */
class ScreenState(@JvmField val provider: () -> Any?)

/** Receives the sheet's events. */
fun interface EventReporter {
    fun report(event: Any)
}

sealed interface SheetScreen

object LoadingScreen : SheetScreen

object SelectScreen : SheetScreen

object EditScreen : SheetScreen

data class AddPaymentMethodScreen(
    val paymentMethodCode: String,
    val linkedAccount: Any? = null,
    val showDismissConfirmation: Boolean = false,
) : SheetScreen
