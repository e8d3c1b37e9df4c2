// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
// It keeps the consent screen's JSON as it came; its serializer is written out because the build runs
// no serialization compiler plugin.
package app.linkmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/** The consent screen that a Link lookup asks to show. */
class ConsentScreen(val content: JsonObject) {
    companion object {
        fun serializer(): KSerializer<ConsentScreen> = Serializer
    }

    private object Serializer : KSerializer<ConsentScreen> {
        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

        override fun serialize(encoder: Encoder, value: ConsentScreen) =
            JsonObject.serializer().serialize(encoder, value.content)

        override fun deserialize(decoder: Decoder) = ConsentScreen(JsonObject.serializer().deserialize(decoder))
    }
}
