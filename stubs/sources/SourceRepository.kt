// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): the repository of payment sources, and the [client] that submits to them.
package sources

import accounts.Account
import models.Payload
import models.ResultListener
import sync.SyncTarget

interface SourceRepository {
    val client: Client

    interface Client {
        suspend fun submit(account: Account, listener: ResultListener, payload: Payload, target: SyncTarget?, options: SourceOptions): Any?
    }
}
