package com.belrorix.camerakit.internal

import java.io.ByteArrayInputStream
import java.io.InputStream

/** Writes messages as their wire bytes and reads them back as the type of [defaultInstance]. */
class MarshallerAdapter(@JvmField val defaultInstance: GeneratedMessageLite) : MessageMarshaller {
    override fun stream(value: Any?): InputStream = ByteArrayInputStream((value as GeneratedMessageLite).toByteArray())

    override fun parse(stream: InputStream): Any = GeneratedMessageLite.parseFrom(defaultInstance, stream.readBytes())
}
