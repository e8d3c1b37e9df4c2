// Stand-in for the minified name of Sentry's options class (io.sentry.SentryOptions, served in
// 7.14): the real options, plus the one member that newer Sentry versions have and 7.14 lacks,
// findPersistingScopeObserver, the scope observer that keeps the scope on disk between runs.
package io.sentry

import io.sentry.cache.PersistingScopeObserver

open class x5_2 : SentryOptions() {
    fun findPersistingScopeObserver(): PersistingScopeObserver? =
        scopeObservers.firstOrNull { it is PersistingScopeObserver } as PersistingScopeObserver?
}
