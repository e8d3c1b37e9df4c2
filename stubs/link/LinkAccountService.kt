// Stand-in for the card payment SDK's Link account service (a sign-in service, not rebuilt: it reaches
// no server), under the names the app's code names. Only what app.dispatch2.SuspendTask kind 13 uses.
package link

import model.ConsumerParams

/** Where a Link account lookup runs. */
interface LinkScope

/** Looks Link accounts up; there is no Link service on this machine, so every lookup fails. */
class LinkAccountService {
    @Suppress("UNUSED_PARAMETER")
    suspend fun lookup(params: ConsumerParams, scope: LinkScope, mapper: (Any?) -> Any?): Result<Any?> =
        Result.failure(IllegalStateException("No Link service to look the account up with"))
}
