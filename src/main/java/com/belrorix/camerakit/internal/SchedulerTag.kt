package com.belrorix.camerakit.internal

/** The name a scheduler's threads and tasks are known by. */
class SchedulerTag(@JvmField val name: String) {
    override fun toString(): String = name
}
