// Stand-in for the minified name of Sentry's log batch processor (newer than the served 7.14): the
// options (a) and the executor that sends the batches (d), closed within the options' shutdown
// timeout. Sending to Sentry's service is not rebuilt.
package io.sentry.logger

import io.sentry.ISentryExecutorService
import io.sentry.SentryOptions

class c_2(@JvmField val a: SentryOptions, @JvmField val d: ISentryExecutorService)
