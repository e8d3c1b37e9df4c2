// Stand-in for the minified member q of Sentry's system-events breadcrumbs integration (the served
// io.sentry.android.core.SystemEventsBreadcrumbsIntegration keeps it private): it stops listening
// to system events, which the served class does in close().
package io.sentry.android.core

fun SystemEventsBreadcrumbsIntegration.q() = close()
