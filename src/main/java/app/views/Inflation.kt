package app.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates the layout into this group's context, without attaching it. */
fun ViewGroup.inflate(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun ViewGroup.inflateView(layoutRes: Int): View = inflate(layoutRes)

// Java sees the extension above as InflationKt.inflate(parent, layoutRes); this form keeps another JVM name.
@JvmName("inflateInto")
fun inflate(parent: ViewGroup, layoutRes: Int): View = parent.inflate(layoutRes)

fun inflateLayout(parent: ViewGroup, layoutRes: Int): View = parent.inflate(layoutRes)
