/*
 * Holds one optional "traditional" string for a challenge title colour, filled by
 * ChallengeModel.parse.
 */
package com.teldarex.trinum.trinumdal.models

data class ChallengeTitleColorModel(
    var traditional: String? = null
)
