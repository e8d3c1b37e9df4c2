// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
package app.serialization

import kotlinx.serialization.DeserializationStrategy

/** Decodes JSON text with a serializer. */
interface JsonCodec {
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T
}
