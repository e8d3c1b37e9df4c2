/*
 * Maps raw seat status codes to enum values by exact match.
 */
package com.teldarex.trinum.trinumdal.models

enum class SeatStatus(val status: String) {
    available("0"),
    unavailable("1"),
    corridor("E"),
    selected("selected");

    companion object {
        /**
         * Returns null for null or unmatched codes, e.g. "e" misses corridor's "E".
         */
        fun value(value: String?): SeatStatus? {
            return values().firstOrNull { value == it.status }
        }
    }
}
