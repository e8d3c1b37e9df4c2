/*
 * Builds a SuspendingService on demand from nine injected providers, acting as a Factory. The
 * private primary constructor stores a kind tag plus the providers. The two public constructors
 * differ only in the tag they pass and in the declared types of their arguments. get() switches on
 * that tag, pulls one value from each provider, casts it to the type that branch expects, and
 * passes the results positionally to SuspendingService.
 */
package app.coroutines

import android.app.Application

import account.AccountIdProvider

import app.payments.analytics.ComponentFactory
import app.payments.analytics.IndexedFunction
import app.payments.analytics.SeatViewModel
import app.payments.analytics.StripeRepository

import app.contract.BillingClient
import app.contract.DependencyFactory

import constants.StripeLogger

import context.CoroutineContextBase

import defaults.RequestDefaults

import java.util.Locale

import lambdas.IndexedLambda

import modules.DependencyModule

import remote.RemoteApi
import remote.RemoteService

import supplier.Supplier

import inject.Factory
import inject.InstanceProvider
import inject.Provider2

// kind 0 takes a ready remote service; kind 1 builds one from the work context and logger.
class ViewModelFactoryProvider private constructor(
    @JvmField val kind: Int,
    @JvmField val applicationProvider: Provider2<*>,
    @JvmField val publishableKeyProvider: Provider2<*>,
    @JvmField val stripeAccountIdProvider: Provider2<*>,
    @JvmField val requestSurfaceProvider: Provider2<*>,
    @JvmField val stripeRepositoryProvider: Provider2<*>,
    @JvmField val contextProvider: Provider2<*>,
    @JvmField val loggerProvider: Provider2<*>,
    @JvmField val localeProvider: Provider2<*>,
    @JvmField val errorReporterProvider: Provider2<*>
) : Factory {

    /**
     * Accepts untyped providers and tags the instance with kind 0, so get() later expects
     * contextProvider to already yield a RemoteService rather than a coroutine context.
     */
    constructor(
        applicationProvider: Provider2<*>,
        publishableKeyProvider: Provider2<*>,
        stripeAccountIdProvider: Provider2<*>,
        requestSurfaceProvider: Provider2<*>,
        stripeRepositoryProvider: Provider2<*>,
        contextProvider: Provider2<*>,
        loggerProvider: Provider2<*>,
        localeProvider: Provider2<*>,
        errorReporterProvider: Provider2<*>
    ) : this(
        0,
        applicationProvider,
        publishableKeyProvider,
        stripeAccountIdProvider,
        requestSurfaceProvider,
        stripeRepositoryProvider,
        contextProvider,
        loggerProvider,
        localeProvider,
        errorReporterProvider
    )

    // The module instance is accepted but not used.
    constructor(
        module: DependencyModule,
        applicationProvider: InstanceProvider,
        publishableKeyProvider: IndexedFunction,
        stripeAccountIdProvider: AccountIdProvider,
        requestSurfaceProvider: IndexedFunction,
        stripeRepositoryProvider: ComponentFactory,
        contextProvider: Provider2<*>,
        loggerProvider: Provider2<*>,
        localeProvider: Provider2<*>,
        errorReporterProvider: DependencyFactory
    ) : this(
        1,
        applicationProvider,
        publishableKeyProvider,
        stripeAccountIdProvider,
        requestSurfaceProvider,
        stripeRepositoryProvider,
        contextProvider,
        loggerProvider,
        localeProvider,
        errorReporterProvider
    )

    /**
     * Each call queries every provider once, in field order, and constructs a fresh
     * SuspendingService; any tag other than 0 falls into the second branch. A provider whose value
     * does not match the cast type makes the call fail with ClassCastException.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // Here the providers are read by position, not by name: publishableKeyProvider
                // supplies the SeatViewModel, stripeAccountIdProvider and requestSurfaceProvider
                // supply the two Suppliers, contextProvider supplies the RemoteService and
                // loggerProvider supplies the work context, so callers of the kind-0 constructor
                // must wire them in that order.
                val application = applicationProvider.get() as Application
                val seatViewModel = publishableKeyProvider.get() as SeatViewModel
                val publishableKey = stripeAccountIdProvider.get() as Supplier
                val stripeAccountId = requestSurfaceProvider.get() as Supplier
                val stripeRepository = stripeRepositoryProvider.get() as StripeRepository
                val remoteApi = contextProvider.get() as RemoteService
                val workContext = loggerProvider.get() as CoroutineContextBase
                val locale = localeProvider.get() as Locale
                val errorReporter = errorReporterProvider.get() as BillingClient

                // Same argument order as in the second branch; only the source of the remote
                // service differs.
                SuspendingService(
                    application,
                    seatViewModel,
                    publishableKey,
                    stripeAccountId,
                    stripeRepository,
                    remoteApi,
                    workContext,
                    locale,
                    errorReporter
                )
            }
            else -> {
                // In this branch each provider yields the type its name suggests, except
                // requestSurfaceProvider, which must yield a SeatViewModel.
                val application = applicationProvider.get() as Application
                val publishableKey = publishableKeyProvider.get() as Supplier
                val stripeAccountId = stripeAccountIdProvider.get() as Supplier
                val requestSurface = requestSurfaceProvider.get() as SeatViewModel
                val stripeRepository = stripeRepositoryProvider.get() as StripeRepository
                val workContext = contextProvider.get() as CoroutineContextBase
                val logger = loggerProvider.get() as StripeLogger
                val locale = localeProvider.get() as Locale
                val errorReporter = errorReporterProvider.get() as BillingClient

                // The remote API is assembled here from the work context and logger, together with
                // the constant 14 and RequestDefaults.VALUE; the same work context is also passed
                // again as its own SuspendingService argument.
                val defaultValue = RequestDefaults.VALUE
                val lambda = IndexedLambda(workContext, logger, 14)
                val remoteApi = RemoteApi(lambda, defaultValue)

                SuspendingService(
                    application,
                    requestSurface,
                    publishableKey,
                    stripeAccountId,
                    stripeRepository,
                    remoteApi,
                    workContext,
                    locale,
                    errorReporter
                )
            }
        }
    }
}
