// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): a failed upload of the record under [key].
package sync

class SyncFailure(@JvmField val key: String, @JvmField val error: Throwable)
