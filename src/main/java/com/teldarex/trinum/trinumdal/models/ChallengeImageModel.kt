/*
 * Holds three optional image strings for a challenge, one per JSON key, set by
 * ChallengeModel.parse.
 */
package com.teldarex.trinum.trinumdal.models

data class ChallengeImageModel(
    var traditional: String? = null,
    var market: String? = null,
    var platinum: String? = null
)
