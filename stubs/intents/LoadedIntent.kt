// Stand-in for the card payment SDK's loaded intent state, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package intents

import models.IntentModel

/** The intent the sheet loaded, ready to be confirmed. */
class LoadedIntent(val intent: IntentModel)
