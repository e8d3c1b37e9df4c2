// Stand-in for the minified member of Material's Chip that app.register.CheckedChangeListener reads:
// the listener set with setOnCheckedChangeListener, which the served Chip keeps private and has no
// getter for; it is read from the served view's own field.
package com.google.android.material.chip

import android.widget.CompoundButton

private val checkedChangeListenerField = Chip::class.java.getDeclaredField("onCheckedChangeListener").apply { isAccessible = true }

/** The checked change listener, or null when none is set. */
val Chip.s0: CompoundButton.OnCheckedChangeListener?
    get() = checkedChangeListenerField.get(this) as CompoundButton.OnCheckedChangeListener?
