// Stand-in for Compose's InternalPointerEvent under the minified name the code calls (Compose is a
// renderer, not on the class path): the changes of one input event, keyed by pointer id, with the
// event they came from. The minifier also gave this name to CameraX's wrapper of an Android
// ImageReader ([reader]; the camera is a device and is not rebuilt) that app.core.ComponentHolder makes.
package com.google.android.gms.internal.measurement

import collection.LongKeyedMap
import input.PointerEvent

class h4_2(val changes: LongKeyedMap, val event: PointerEvent) : k0.c1_2 {
    /** The image reader this wraps, for the camera's form; that form holds no pointer changes. */
    var reader: android.media.ImageReader? = null

    constructor(reader: android.media.ImageReader) : this(LongKeyedMap(null), PointerEvent(0L, emptyList<Any?>())) {
        this.reader = reader
    }

    override fun getSurface(): android.view.Surface? = reader?.surface

    override fun b(listener: k0.c1_2.Listener, executor: java.util.concurrent.Executor) {
        reader?.setOnImageAvailableListener({ executor.execute { listener.a(this) } }, null)
    }
}
