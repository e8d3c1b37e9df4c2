// Stands for the camera SDK's events about one lens that a lens controller follows (turned on, changed).
package com.belrorix.camerakit.internal

abstract class LensActivityEvent(@JvmField val lens: LensRef)

/** The lens was turned on. */
class LensTurnedOn(lens: LensRef) : LensActivityEvent(lens)

/** The lens processor changed the lens. */
class LensChanged(lens: LensRef) : LensActivityEvent(lens)

/** The lens was turned off. */
class LensTurnedOff(lens: LensRef) : LensActivityEvent(lens)
