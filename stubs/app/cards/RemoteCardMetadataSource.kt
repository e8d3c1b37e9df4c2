// Stand-in for a piece of the card payment SDK (its card-number metadata lookup), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only what
// app.screens.SwitchedInvoker0 kind 3 uses and fetches nothing.
package app.cards

/** The metadata source that would ask the payment API, with what it is made of. */
class RemoteCardMetadataSource(
    val repository: Any?,
    val options: Any?,
    val store: Any?,
    val stateStore: Any?,
    val eventFactory: Any?,
) : CardMetadataSource
