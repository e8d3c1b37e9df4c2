// Stand-in for Firebase's JSON encoder context (firebase-encoders-json is not served on Maven
// Central): writes a value as JSON through android.util.JsonWriter. Strings, numbers, booleans,
// maps, collections and arrays are written directly; a registered object encoder writes its
// object's fields inside a JSON object, a value encoder writes the value itself, and any other
// class goes to the fallback encoder.
package json

import android.util.JsonWriter
import java.io.Writer

class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, ValueEncoderFn>,
    private val valueEncoders: Map<Class<*>, ValueEncoderFn>,
    private val fallbackEncoder: ValueEncoderFn,
    private val ignoreNullValues: Boolean
) {
    val jsonWriter = JsonWriter(writer)

    fun add(value: Any?): JsonEncoderContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Map<*, *> -> {
                jsonWriter.beginObject()
                for ((k, v) in value) add(k.toString(), v)
                jsonWriter.endObject()
            }
            is Collection<*> -> {
                jsonWriter.beginArray()
                for (item in value) add(item)
                jsonWriter.endArray()
            }
            is Array<*> -> add(value.asList())
            else -> {
                val objectEncoder = objectEncoders[value.javaClass]
                val valueEncoder = valueEncoders[value.javaClass]
                when {
                    objectEncoder != null -> {
                        jsonWriter.beginObject()
                        objectEncoder(value, this)
                        jsonWriter.endObject()
                    }
                    valueEncoder != null -> valueEncoder(value, this)
                    else -> fallbackEncoder(value, this)
                }
            }
        }
        return this
    }

    /** Writes one named field of the object being encoded. */
    fun add(name: String, value: Any?): JsonEncoderContext {
        if (value == null && ignoreNullValues) return this
        jsonWriter.name(name)
        return add(value)
    }

    fun finish() {
        jsonWriter.flush()
    }
}
