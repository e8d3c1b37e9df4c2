// Stands for the camera SDK's filter of lens events by lens (kinds 0 and 2): it keeps the events of [lens].
package com.belrorix.camerakit.internal

class LensFilter(@JvmField val lens: LensRef, @JvmField val kind: Int) : Predicate {
    override fun test(obj: Any?): Boolean = (obj as LensActivityEvent).lens.id == lens.id
}
