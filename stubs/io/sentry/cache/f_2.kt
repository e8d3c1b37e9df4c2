// Stand-in for the minified name of Sentry's persisting scope observer as newer versions have it
// (the served 7.14 keeps no breadcrumb queue): the options (a) and the breadcrumbs queue file (b),
// opened on first use in the cache directory.
package io.sentry.cache

import io.sentry.SentryOptions
import io.sentry.cache.tape.e_2
import io.sentry.util.LazyEvaluator
import java.io.File

class f_2(@JvmField val a: SentryOptions) {
    @JvmField
    val b: LazyEvaluator<e_2> = LazyEvaluator { e_2(File(a.cacheDirPath, "breadcrumbs.json")) }
}
