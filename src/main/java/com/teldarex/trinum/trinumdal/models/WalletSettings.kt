/*
 * Maps wallet setting keys to enum values, treating null or unknown keys as DISABLED.
 */
package com.teldarex.trinum.trinumdal.models

enum class WalletSettings(val key: String) {
    LOCAL("local"), DISABLED("disabled");

    companion object {
        val DEFAULT
            get() = DISABLED

        fun getOrDefault(key: String?) = values().firstOrNull { it.key == key } ?: DEFAULT
    }
}
