// Stand-in for a piece of the card payment SDK (its card-number metadata lookup), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only what
// app.screens.SwitchedInvoker0 kind 3 uses and fetches nothing.
package app.billboard4

import app.cards.CardMetadataSource

/** The metadata source used without a publishable key: it knows no card. */
class EmptyCardMetadataSource(val kind: Int) : CardMetadataSource
