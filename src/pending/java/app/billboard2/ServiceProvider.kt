/*
 * A Factory whose get() picks what to produce by its fixed providerIndex and builds it from the
 * single dependencies.value, casting that value to the type each index expects. Most branches cast
 * or wrap the value. Index 2 returns a cached PaymentConfiguration or rebuilds it from stored
 * preferences. Index 8 unregisters a callback and returns null. The secondary constructor ignores
 * its flag supplier and fixes the index at 11.
 */
package app.billboard2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import com.bumptech.glide.f_2
import io.sentry.internal.debugmeta.c_2

internal class ServiceProvider(
    private val dependencies: Dependencies,
    private val providerIndex: Int,
) : Factory {

    constructor(
        flagSupplier: FlagSupplier,
        dependencies: Dependencies,
    ) : this(dependencies, 11)

    override fun get(): Any? {
        // A value whose runtime type doesn't match a branch's cast throws ClassCastException, and
        // any index outside 0 to 12 falls to the else branch.
        return when (providerIndex) {
            0 -> c_2(dependencies.value as CoroutineContextBase)

            1 -> dependencies.value as Application

            // PaymentConfiguration
            2 -> {
                val application: Application = dependencies.value as Application
                // The cached instance wins. Otherwise the configuration is rebuilt from the stored
                // publishable key and optional account id and cached for later calls. With no
                // stored key, get() throws IllegalStateException.
                PaymentConfiguration.instance ?: run {
                    val preferences: SharedPreferences = PaymentConfigurationStorage(application).preferences
                    val publishableKey = preferences.getString("key_publishable_key", null)
                    val configuration = if (publishableKey != null) {
                        PaymentConfiguration(publishableKey, preferences.getString("key_account_id", null))
                    } else {
                        null
                    }
                    (configuration
                        ?: error("PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."))
                        .also { PaymentConfiguration.instance = it }
                }
            }

            3 -> {
                val value: Context = dependencies.value as Context
                PackageNameHolder(value.packageName)
            }

            4 -> LaunchIdentifier((dependencies.value as LaunchArgs).identifier)

            5 -> (dependencies.value as Application).applicationContext

            6 -> ViewModelState(dependencies.value as SavedStateHandle)

            7 -> SessionStore(dependencies.value as Context)

            8 -> {
                val paymentElementCallbackIdentifier: String = dependencies.value as String
                PaymentCallbackRegistry.unregister(paymentElementCallbackIdentifier)
                null
            }

            9 -> ConfirmationRepository(dependencies.value as SavedStateHandle)

            10 -> dependencies.value as Application

            11 -> dependencies.value as Application

            12 -> {
                val itemHolder: ItemHolder = dependencies.value as ItemHolder
                app.inject.InstanceHolder(itemHolder)
            }

            else -> dependencies.value as Application
        }
    }
}
