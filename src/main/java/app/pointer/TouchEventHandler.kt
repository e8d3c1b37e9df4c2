package app.pointer

import android.view.MotionEvent

/** What a [TouchEventNode] runs for each touch event; true when the event is consumed. */
typealias TouchEventHandler = (MotionEvent) -> Boolean
