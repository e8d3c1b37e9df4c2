/*
 * Maps AppBarLayout offset callbacks to three states: expanded at offset 0, collapsed at the full
 * scroll range, idle otherwise. onStateChanged fires only when the new state differs from the one
 * in AppBarStateHolder, which is read statically and therefore shared by every implementer.
 */
package com.cytatro.cytatro.views.others

import appbar.AppBarStateHolder
import appbar.State
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

interface AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    companion object {
        /**
         * Always true; evaluated when the companion initializes.
         */
        @JvmField
        val begin: Boolean = loadStateHolder()

        /** Reads the shared state so its holder is initialized together with this interface. */
        @JvmStatic
        fun loadStateHolder(): Boolean {
            val current = AppBarStateHolder.state
            return true
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> {
                if (AppBarStateHolder.state != State.EXPANDED) {
                    onStateChanged(State.EXPANDED)
                }
                State.EXPANDED
            }
            // Offsets are zero or negative, so abs compares distance: with range 300, offset -300
            // gives COLLAPSED and -150 gives IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (AppBarStateHolder.state != State.COLLAPSED) {
                    onStateChanged(State.COLLAPSED)
                }
                State.COLLAPSED
            }
            else -> {
                if (AppBarStateHolder.state != State.IDLE) {
                    onStateChanged(State.IDLE)
                }
                State.IDLE
            }
        }
        // Stored after the callback, so during onStateChanged the holder still reports the
        // previous state.
        AppBarStateHolder.state = state
    }

    fun onStateChanged(state: State)
}
