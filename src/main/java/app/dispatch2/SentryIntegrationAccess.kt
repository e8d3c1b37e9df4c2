/*
 * Gives typed access to private Sentry fields and methods: field reads a declared field off the
 * object's runtime class, and call invokes a looked-up Method after opening it. Each public
 * function looks its member up again on every call, with no caching, and casts the result to the
 * type it declares.
 */
package app.dispatch2

import io.sentry.ILogger
import io.sentry.IHub
import io.sentry.ISpan
import io.sentry.SentryOptions
import io.sentry.SpotlightIntegration
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.HttpURLConnection

/**
 * Reads and calls the private members of Sentry's final integration classes that the deferred
 * actions of [DispatchRunnable] (kinds 17 to 19) run, through reflection on the real classes. A
 * called member's own exception is rethrown as it is.
 */
object SentryIntegrationAccess {

    private fun field(owner: Any, name: String): Any? {
        // getDeclaredField sees only members declared on that exact class, not inherited ones, and
        // throws NoSuchFieldException when the name is absent.
        val field = owner.javaClass.getDeclaredField(name)
        field.isAccessible = true
        return field.get(owner)
    }

    private fun call(owner: Any, method: Method, vararg args: Any?): Any? {
        method.isAccessible = true
        try {
            return method.invoke(owner, *args)
        } catch (e: InvocationTargetException) {
            // IllegalAccessException and IllegalArgumentException raised by invoke itself are not
            // unwrapped and reach the caller as they are.
            throw e.targetException
        }
    }

    /**
     * Unlike logger, a null field value is returned as null here.
     */
    fun options(integration: SpotlightIntegration): SentryOptions? =
        field(integration, "options") as SentryOptions?

    fun logger(integration: SpotlightIntegration): ILogger = field(integration, "logger") as ILogger

    fun createConnection(integration: SpotlightIntegration, url: String): HttpURLConnection =
        call(
            integration,
            SpotlightIntegration::class.java.getDeclaredMethod("createConnection", String::class.java),
            url
        ) as HttpURLConnection

    fun closeAndDisconnect(integration: SpotlightIntegration, connection: HttpURLConnection) {
        call(
            integration,
            SpotlightIntegration::class.java.getDeclaredMethod("closeAndDisconnect", HttpURLConnection::class.java),
            connection
        )
    }

    /**
     * ttfdSpan is passed first, then ttidSpan, matching the declared parameter order; either may
     * be null.
     */
    fun onFirstFrameDrawn(integration: ActivityLifecycleIntegration, ttfdSpan: ISpan?, ttidSpan: ISpan?) {
        call(
            integration,
            ActivityLifecycleIntegration::class.java
                .getDeclaredMethod("onFirstFrameDrawn", ISpan::class.java, ISpan::class.java),
            ttfdSpan,
            ttidSpan
        )
    }

    /**
     * The !! throws NullPointerException when the field holds null.
     */
    fun startLock(integration: AnrIntegration): Any = field(integration, "startLock")!!

    /**
     * A null field value fails the cast with an exception.
     */
    fun isClosed(integration: AnrIntegration): Boolean = field(integration, "isClosed") as Boolean

    fun startAnrWatchdog(integration: AnrIntegration, hub: IHub, options: SentryAndroidOptions?) {
        call(
            integration,
            AnrIntegration::class.java
                .getDeclaredMethod("startAnrWatchdog", IHub::class.java, SentryAndroidOptions::class.java),
            hub,
            options
        )
    }
}
