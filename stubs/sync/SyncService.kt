// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): what uploads a record to a payment source.
package sync

interface SyncService {
    suspend fun upload(target: SyncTarget, key: String, force: Boolean): Result<Any?>
}
