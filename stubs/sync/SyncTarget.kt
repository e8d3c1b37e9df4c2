// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): the payment source a submission or upload goes to: its [id], [label] and [detail].
package sync

class SyncTarget(@JvmField val id: String, @JvmField val label: String?, @JvmField val detail: Any?)
