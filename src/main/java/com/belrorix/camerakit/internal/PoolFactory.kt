package com.belrorix.camerakit.internal

/** Makes the pooled items, keeping at most [capacity] of them for reuse. */
class PoolFactory(@JvmField val capacity: Int)
