// Stand-in for a piece of the card payment SDK (its card-number metadata lookup), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only what
// app.screens.SwitchedInvoker0 kind 3 uses and fetches nothing.
package app.cards

/** The card metadata lookup: the stored source, the remote or empty source, a static one, and the store. */
class CardMetadataRepository(val storeSource: Any?, val source: CardMetadataSource, val staticSource: Any?, val store: Any?)
