package app.events

import android.os.Handler
import android.os.Looper

/** Holds the handler that SwitchingSuspendLambda kind 17 posts settings events to. */
class EventBusHolder(val bus: Handler = Handler(Looper.getMainLooper()))
