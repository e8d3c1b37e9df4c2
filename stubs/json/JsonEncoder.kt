// Stand-in for Firebase's JSON data encoder (firebase-encoders-json is not served on Maven Central):
// the encoders registered per class, the one used for any other class, and whether null values are
// left out. JsonEncoderContext does the writing.
package json

typealias ValueEncoderFn = (value: Any, context: JsonEncoderContext) -> Unit

class JsonEncoder(
    val objectEncoders: Map<Class<*>, ValueEncoderFn>,
    val valueEncoders: Map<Class<*>, ValueEncoderFn>,
    val fallbackEncoder: ValueEncoderFn,
    val ignoreNullValues: Boolean
)
