/*
 * Holds one optional "traditional" string for a challenge background colour, filled by
 * ChallengeModel.parse.
 */
package com.teldarex.trinum.trinumdal.models

data class ChallengeBgColorModel(
    var traditional: String? = null
)
