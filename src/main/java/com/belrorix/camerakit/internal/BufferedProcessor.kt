package com.belrorix.camerakit.internal

/** A lazy value computed on first use, with no locking: for use from one thread only. */
class BufferedProcessor : LazyValue {
    @JvmField
    var supplier: AbstractSupplier? = null

    @JvmField
    var value: Any? = CameraKitFunctions.DEFAULT

    override fun getValue(): Any? {
        if (value === CameraKitFunctions.DEFAULT) {
            value = (supplier as ValueProvider3).getValue2()
            supplier = null
        }
        return value
    }
}
