// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): a stored record, under its [key] (null when it has none).
package models

interface UserRecord {
    val key: String?
}
