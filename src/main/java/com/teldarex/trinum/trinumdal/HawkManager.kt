/*
 * Stores credit cards with Hawk as a list of JSON objects, under a key built from the signed-in
 * user's id or a shared device key otherwise. Every write replaces the whole list, so add and
 * remove read it, change a copy and store it back; the key is resolved again on each call.
 */
package com.teldarex.trinum.trinumdal

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.CreditCardModel
import org.json.JSONObject

class HawkManager(context: Context) {
    init {
        // Hawk needs this init before the CreditCard helpers can read or write.
        Hawk.init(context).build()
    }

    class CreditCard {
        companion object {
            // region Setters (stores the array)
            fun set(values: List<CreditCardModel>) {
                // 1.- resolves the storage key for the current user
                val storageKey = getCardStorageKey()

                // 2.- Converts the cards into JSON objects Hawk can store
                Hawk.put(storageKey, values.map { card ->
                    card.jsonObject()
                })
            }
            // endregion

            // region Getters
            fun get(): List<CreditCardModel> {
                val storageKey = getCardStorageKey()
                // Falls back to an empty list when nothing is stored under the key.
                val array: List<JSONObject> = Hawk.get(storageKey, emptyList<JSONObject>())
                return array.map { json -> CreditCardModel.parse(json) }
            }
            // endregion

            fun add(card: CreditCardModel) = set(get() + card)

            // region Remover
            fun remove(cardId: String) = set(get().filter { it.id != cardId })

            fun removeAll() {
                val storageKey = getCardStorageKey()
                Hawk.delete(storageKey)
            }
            /**
             * Deletes the device key whichever user is signed in, unlike removeAll.
             */
            fun removeDevice() {
                Hawk.delete(DEVICE_STORAGE_KEY)
            }
            // endregion

            // region Helper methods
            fun getCardStorageKey(): String {
                // For a user with id 42 the key is trinum.cc.42; with no user or no id it falls
                // back to the device key.
                return UserManager.instance.user?.userId?.let { userId ->
                    STORAGE_KEY_PREFIX + userId
                } ?: DEVICE_STORAGE_KEY
            }
            // endregion

            // region Constants
            private const val DEVICE_STORAGE_KEY = "trinum.cc.d3v1c3"
            private const val STORAGE_KEY_PREFIX = "trinum.cc."
            // endregion
        }
    }
}
