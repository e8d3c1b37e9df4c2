// Stand-ins for the card payment SDK's payment sheet actions, under the names the app's code names
// (the payment processor's SDK is not rebuilt). The app's code only tells them apart.
package sheetactions

object StartedAction
object RefreshedAction
object FailedAction
object ShownAction
object ClosedAction
object ResetAction
object HiddenAction
object FormOpenedAction
object FormFocusedAction
