// The SDK's position of an item in a list (PercentCodec kind 25 maps it to its index, INVALID to -1); named
// apart from the CropRect rectangle.
package com.belrorix.camerakit.internal

class ItemPosition(@JvmField val index: Int) {
    companion object {
        @JvmField
        val INVALID = ItemPosition(-1)
    }
}
