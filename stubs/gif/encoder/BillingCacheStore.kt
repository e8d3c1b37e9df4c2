// Stand-in for the billing SDK's settings cache, under the name the minified code names (billing
// services are not rebuilt): keeps each saved map under its key, in memory.
package gif.encoder

import config.ConfigMap

class BillingCacheStore {
    private val saved = HashMap<String, ConfigMap>()

    fun save(map: ConfigMap, key: String) {
        saved[key] = map
    }

    companion object {
        /** The entry a saved map carries its own key under. */
        const val KEY = "key"
    }
}
