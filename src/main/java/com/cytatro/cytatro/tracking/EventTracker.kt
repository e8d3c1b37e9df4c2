/*
 * Analytics contract taking a Context to initialize and events as Bundles.
 */
package com.cytatro.cytatro.tracking

import android.content.Context
import android.os.Bundle

interface EventTracker {
    fun initialize(context: Context)
    fun logEvent(bundle: Bundle)
}
