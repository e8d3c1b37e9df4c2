// Stand-in for the card payment SDK's screen view model, under the name the app's code names (the
// payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kinds 24 and 25
// handle its events in its viewModelScope, through app.cinema.ui.CinemaSuspendLambda kind 5.
package app.receivers

import androidx.lifecycle.ViewModel

class ReceiverHolder : ViewModel()
