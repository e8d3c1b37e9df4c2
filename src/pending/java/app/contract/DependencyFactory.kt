/*
 * Creates one of several dependencies from two injected providers, with a fixed `kind` choosing
 * which object to build. `get` always fetches both providers first, then casts their results to
 * the types that the branch needs and passes them to a constructor. The branches build link launch
 * dependencies, request executors, sheet resources, a wallet client, a dual supplier source, a
 * link data source, and a native or web link activity contract.
 */
package app.contract

import android.content.Context
import app.coroutines.CoroutineContextBase
import app.googlepay.GooglePayConfig
import app.googlepay.PaymentsClientFactory
import app.inject.Factory
import app.inject.Provider2
import app.link.LinkSessionData
import app.payments.analytics.StripeRepository
import app.linkdata.DualSupplierSource
import app.linkdata.LinkDataConfig
import app.linkdata.LinkDataSource
import app.logging.Logger
import app.payments.RequestDefaults
import app.remote.RequestExecutor
import app.sheet.SheetResources
import app.tasks.LoggedTask
import app.wallet.WalletApiHolder
import app.wallet.WalletClient
import app.wallet.WalletOptionsData
import com.google.android.gms.common.api.e_2
import com.belrorix.camerakit.internal.b8_2
import com.stripe.android.link.NativeLinkActivityContract
import com.stripe.android.link.WebLinkActivityContract

/**
 * The same two-provider shape serves all nine kinds; only `kind` decides how the two fetched
 * values are interpreted.
 */
class DependencyFactory(
    val firstProvider: Provider2,
    val secondProvider: Provider2,
    val kind: Int,
) : Factory {
    override fun get(): Any? {
        // Both providers are queried on every call before `kind` is examined, and each call
        // fetches new values from them.
        val firstDependency = firstProvider.get()
        val secondDependency = secondProvider.get()
        return when (kind) {
            // This branch builds the same `LinkLaunchDependencies` type that the last branch
            // expects from its second provider.
            0 -> LinkLaunchDependencies(firstDependency as LinkDataSource, secondDependency as LinkDataConfig)
            1 -> {
                firstDependency as Logger
                secondDependency as CoroutineContextBase
                val defaultValue = RequestDefaults.defaultValue
                // Kinds 1 and 2 build identical executors: a `LoggedTask` built from the context
                // and logger with 14, plus the current `RequestDefaults.defaultValue`.
                RequestExecutor(LoggedTask(secondDependency, firstDependency, 14), defaultValue)
            }

            2 -> {
                firstDependency as Logger
                secondDependency as CoroutineContextBase
                val defaultValue = RequestDefaults.defaultValue
                RequestExecutor(LoggedTask(secondDependency, firstDependency, 14), defaultValue)
            }

            3 -> SheetResources(firstDependency as Context, secondDependency as CoroutineContextBase)
            4 -> {
                firstDependency as GooglePayConfig
                secondDependency as PaymentsClientFactory

                val environment = firstDependency.environment
                val builder = b8_2(11, 0.toByte())
                // The builder receives the environment's value, and the wallet options are then
                // built from that builder.
                builder.e(environment.value)
                val walletOptions = WalletOptionsData(builder)

                // The client is built from the payments factory's context, not from the config
                // object, which supplies only the environment.
                WalletClient(secondDependency.context, null, WalletApiHolder.api, walletOptions, e_2.b)
            }

            // Both provider results must be function values with no arguments; anything else fails
            // this cast.
            5 -> DualSupplierSource(firstDependency as () -> Any?, secondDependency as () -> Any?)
            6 -> {
                firstDependency as Logger
                secondDependency as CoroutineContextBase
                LinkDataSource(firstDependency, secondDependency)
            }

            7 -> {
                firstDependency as String
                secondDependency as LinkSessionData
                NativeLinkActivityContract(firstDependency, secondDependency)
            }
            // WebLinkActivityContract
            else -> {
                // Any kind other than 0 through 7 builds the web contract.
                firstDependency as StripeRepository
                secondDependency as LinkLaunchDependencies
                WebLinkActivityContract(
                    firstDependency,
                    secondDependency
                )
            }
        }
    }
}
