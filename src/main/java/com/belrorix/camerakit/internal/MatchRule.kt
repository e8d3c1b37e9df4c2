// Stands for the SDK's rule that a target matches or not; matches throws MatchException when it cannot tell.
package com.belrorix.camerakit.internal

fun interface MatchRule {
    @Throws(MatchException::class)
    fun matches(target: MatchTarget): Boolean
}
