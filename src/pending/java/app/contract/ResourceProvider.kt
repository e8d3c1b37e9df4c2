/*
 * Supplies one resource per call, chosen by kind. The resources are a publishable key, a named
 * private SharedPreferences file, the image disk cache, a request dispatch queue whose worker
 * threads are already running, or a preference data store file. The only state shared between
 * calls is the static PaymentConfig.instance. The key kinds fill it from preferences on their
 * first call and read it directly afterwards. Before any key kind is used, either that instance
 * must be set or key_publishable_key must be stored in the config preferences, or the call throws.
 */
package app.contract

import android.content.Context
import android.content.SharedPreferences
import io.sentry.android.core.r0
import io.sentry.internal.debugmeta.c_2
import app.multi.helper.DiskCache
import java.io.File
import java.io.IOException
import app.checks.Checks
import app.http.UrlStack
import app.imaging.DelegateHolder
import app.payments.PaymentConfig
import app.payments.PaymentConfigStore
import app.requests.CacheWorker
import app.requests.NetworkWorker
import app.requests.RequestDispatchQueue
import app.requeststore.DiskStore
import app.storage.StoreFiles
import app.support.ContextCallable

/**
 * kind stays fixed for the object's lifetime, so one provider always yields the same kind of
 * resource; values with no branch of their own fall into the else branch.
 */
class ResourceProvider(
    val context: Context,
    val kind: Int,
) : () -> Any? {

    // Always supplies the image disk cache.
    constructor(delegateHolder: DelegateHolder, context: Context) : this(context, 2)

    /**
     * Apart from the config kept in PaymentConfig.instance, invoke remembers nothing, so repeated
     * calls for kinds 2 and 4 open or build new objects each time.
     */
    override fun invoke(): Any? {
        val context = this.context
        return when (kind) {
            0 -> {
                // Kinds 0, 3, 6 and 8 share this code. The publishable key is read from
                // preferences only while PaymentConfig.instance is null, and the loaded config is
                // then kept there for later calls.
                var config = PaymentConfig.instance
                if (config == null) {
                    val prefs: SharedPreferences = PaymentConfigStore(context).prefs
                    val publishableKey = prefs.getString("key_publishable_key", null)
                    val loaded = if (publishableKey != null) {
                        // The account id is looked up only once a publishable key exists, and a
                        // null account id still produces a usable config.
                        PaymentConfig(publishableKey, prefs.getString("key_account_id", null))
                    } else {
                        null
                    }
                    // A stored account id may be absent, but a missing publishable key throws
                    // instead of returning null.
                    if (loaded == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    // Every one of kinds 0, 3, 6 and 8 reads this same field, so a load through
                    // any one of them serves the others without touching preferences again.
                    PaymentConfig.instance = loaded
                    config = loaded
                }
                // Only the key leaves this branch; the account id stays inside the cached config.
                config.publishableKey
            }

            1 -> {
                // Kinds 1, 5 and 7 differ only in the preferences file name, and each file is
                // opened with MODE_PRIVATE.
                context.getSharedPreferences("app_info", Context.MODE_PRIVATE)
            }

            2 -> {
                // The cache lives in a fixed subfolder of the app cache directory: a cache path
                // ending in cache yields that path, the platform separator, then
                // stripe_image_cache.
                val cacheDir = context.cacheDir.path + File.separator + "stripe_image_cache"
                try {
                    // If the cache cannot be opened, the error is logged and null is returned, so
                    // users of kind 2 must handle a null result.
                    DiskCache.open(File(cacheDir))
                } catch (e: IOException) {
                    r0.d("stripe_image_disk_cache", "error opening cache", e)
                    // Only IOException is caught here, so any other exception from opening the
                    // cache still reaches the caller.
                    null
                }
            }

            3 -> {
                var config = PaymentConfig.instance
                if (config == null) {
                    val prefs: SharedPreferences = PaymentConfigStore(context).prefs
                    val publishableKey = prefs.getString("key_publishable_key", null)
                    val loaded = if (publishableKey != null) {
                        PaymentConfig(publishableKey, prefs.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (loaded == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentConfig.instance = loaded
                    config = loaded
                }
                config.publishableKey
            }

            // Every call with kind 4 builds a new queue and starts new threads.
            4 -> {
                val transport = c_2(UrlStack(23))
                val dirSupplier = ContextCallable(context.applicationContext, 15, false)
                // The disk store gets its directory through a callable built on the application
                // context rather than on the context passed to this provider.
                val queue = RequestDispatchQueue(DiskStore(dirSupplier), transport)
                // Stop any running workers before starting fresh ones.
                val runningCacheWorker = queue.cacheWorker
                if (runningCacheWorker != null) {
                    runningCacheWorker.quit = true
                    runningCacheWorker.interrupt()
                }
                for (worker in queue.networkWorkers) {
                    if (worker != null) {
                        worker.quit = true
                        worker.interrupt()
                    }
                }
                // The cache worker is started before any network worker.
                val cacheWorker = CacheWorker(queue.cacheRequests, queue.networkRequests, queue.cacheStore, queue.responseDelivery)
                // The worker is stored on the queue before it starts, so a later run of the
                // shutdown step above can find it and stop it.
                queue.cacheWorker = cacheWorker
                cacheWorker.start()
                // One network worker is started per slot in networkWorkers, so the array length
                // sets the number of threads.
                for (index in queue.networkWorkers.indices) {
                    // Every network worker shares the queue's network request queue, transport,
                    // cache store and delivery instances.
                    val worker = NetworkWorker(queue.networkRequests, queue.transport, queue.cacheStore, queue.responseDelivery)
                    queue.networkWorkers[index] = worker
                    worker.start()
                }
                // The caller receives a queue whose threads are already started, with no separate
                // start step.
                queue
            }

            5 -> {
                context.getSharedPreferences("FraudDetectionDataStore", Context.MODE_PRIVATE)
            }

            6 -> {
                var config = PaymentConfig.instance
                if (config == null) {
                    val prefs: SharedPreferences = PaymentConfigStore(context).prefs
                    val publishableKey = prefs.getString("key_publishable_key", null)
                    val loaded = if (publishableKey != null) {
                        PaymentConfig(publishableKey, prefs.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (loaded == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentConfig.instance = loaded
                    config = loaded
                }
                config.publishableKey
            }

            7 -> {
                context.getSharedPreferences("PaymentSheet_LinkStore", Context.MODE_PRIVATE)
            }

            8 -> {
                var config = PaymentConfig.instance
                if (config == null) {
                    val prefs: SharedPreferences = PaymentConfigStore(context).prefs
                    val publishableKey = prefs.getString("key_publishable_key", null)
                    val loaded = if (publishableKey != null) {
                        PaymentConfig(publishableKey, prefs.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (loaded == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentConfig.instance = loaded
                    config = loaded
                }
                config.publishableKey
            }

            9 -> {
                // The file is passed to Checks.requireValue, and also returns the file itself
                // whatever that check returns.
                StoreFiles.preferenceDataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data").also { file ->
                    Checks.requireValue(file)
                }
            }

            else -> {
                // Kinds 10 and above, and all negative kinds, resolve to this session data file, a
                // sibling of the kind 9 file in the same firebaseSessions folder.
                StoreFiles.preferenceDataStoreFile(context, "firebaseSessions/sessionDataStore.data").also { file ->
                    Checks.requireValue(file)
                }
            }
        }
    }
}
