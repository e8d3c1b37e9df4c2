// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): the fraud-detection ids that app.flow2.SwitchingSuspendLambda
// kind 14 saves as JSON (the same keys kind 2 reads back). Its serializer is written out because
// the build runs no serialization compiler plugin.
package app.fraud

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

class FraudDetectionData(val guid: String, val muid: String, val sid: String, val timestamp: Long) {
    companion object {
        fun serializer(): KSerializer<FraudDetectionData> = Serializer
    }

    private object Serializer : KSerializer<FraudDetectionData> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("FraudDetectionData") {
            element<String>("guid")
            element<String>("muid")
            element<String>("sid")
            element<Long>("timestamp")
        }

        override fun serialize(encoder: Encoder, value: FraudDetectionData) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.guid)
            encodeStringElement(descriptor, 1, value.muid)
            encodeStringElement(descriptor, 2, value.sid)
            encodeLongElement(descriptor, 3, value.timestamp)
        }

        override fun deserialize(decoder: Decoder): FraudDetectionData = decoder.decodeStructure(descriptor) {
            var guid = ""
            var muid = ""
            var sid = ""
            var timestamp = -1L
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> guid = decodeStringElement(descriptor, 0)
                    1 -> muid = decodeStringElement(descriptor, 1)
                    2 -> sid = decodeStringElement(descriptor, 2)
                    3 -> timestamp = decodeLongElement(descriptor, 3)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            FraudDetectionData(guid, muid, sid, timestamp)
        }
    }
}
