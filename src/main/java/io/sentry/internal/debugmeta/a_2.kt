package io.sentry.internal.debugmeta

import flows.ObservableState
import java.util.Properties

/**
 * The interface that the minified build merged for c_2's kinds: [d] loads the debug meta
 * properties (kind 0), [onClose] closes a dialog, [busyState] gives the state that tells whether
 * work is running.
 */
interface a_2 {
    fun d(): List<Properties>?

    fun onClose()

    fun busyState(): ObservableState
}
