// Stands for the SDK's mapping of a response to the value its users want.
package com.belrorix.camerakit.internal

fun interface ResponseMapper {
    fun map(value: Any?): Any?
}
