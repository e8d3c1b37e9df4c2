package com.belrorix.camerakit.internal

/** A pool whose items are made by [factory] only when first asked for. */
class LazyPool(@JvmField val factory: PoolFactory)
