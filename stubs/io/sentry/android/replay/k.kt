// Stand-in for Sentry's hint that marks a replay from a previous run (sentry-android-replay is
// not on the class path): such a replay is sent as it was stored, without this run's scope data.
package io.sentry.android.replay

import io.sentry.hints.Backfillable

class k : Backfillable {
    override fun shouldEnrich(): Boolean = false
}
