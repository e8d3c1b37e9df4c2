// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** The JSON codec that hands on to kotlinx.serialization's Json, ignoring keys it doesn't know. */
class DefaultJsonCodec : JsonCodec {
    private val json = Json { ignoreUnknownKeys = true }

    override fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromString(deserializer, text)
}
