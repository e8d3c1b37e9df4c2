// Stand-in for the minified member of Material's navigation bar that app.handlers.MultiHandler reads:
// the listener set with setOnItemSelectedListener, which the served NavigationBarView keeps private
// and has no getter for; it is read from the served view's own field.
package com.google.android.material.bottomnavigation

import com.google.android.material.navigation.NavigationBarView

private val selectedListenerField = NavigationBarView::class.java.getDeclaredField("selectedListener").apply { isAccessible = true }

/** The item selected listener, or null when none is set. */
val BottomNavigationView.e: NavigationBarView.OnItemSelectedListener?
    get() = selectedListenerField.get(this) as NavigationBarView.OnItemSelectedListener?
