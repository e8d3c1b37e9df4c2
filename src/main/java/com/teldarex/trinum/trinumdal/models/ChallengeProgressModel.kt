/*
 * Holds the optional current and target counts of a challenge's progress, read from its "progress"
 * object.
 */
package com.teldarex.trinum.trinumdal.models

data class ChallengeProgressModel(
    var current: Int? = null,
    var target: Int? = null
)
