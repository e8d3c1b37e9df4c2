package app.flags

import app.cache.BoundedCache
import app.validation.ArgChecks
import com.google.android.gms.internal.measurement.d0_2

/**
 * Holds up to 20 EES configs by app id; a miss loads the stored config from the database.
 */
class ConfigCacheLoader(val owner: ConfigManager) : BoundedCache<Any?, Any?>(20) {
    override fun loadFromDatabase(key: Any?): Any? {
        // A non-String key makes this cast throw. When there is no stored row, the method returns
        // null and nothing is cached.
        val appId = key as String
        ArgChecks.checkString(appId)
        val owner = this.owner
        owner.ensureInitialized()
        ArgChecks.checkString(appId)
        val database = owner.store.cacheMaps
        ComponentChecks.check(database)
        val row = database.readByKey(appId) ?: return null
        val log = (owner.delegate as ConfigHost).log
        ConfigHost.prepare(log)
        log.logger.logDebug(appId, "Populate EES config from database on cache miss. appId")
        // The method returns what storeConfig kept under appId, or null if it kept nothing.
        owner.storeConfig(appId, owner.decodeConfig(appId, row.payload as ByteArray))
        // Read from a copy of the cache entries.
        val snapshot = owner.cache.toMap()
        return snapshot[appId] as d0_2?
    }
}
