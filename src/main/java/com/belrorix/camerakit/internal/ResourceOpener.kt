// Stands for the SDK's opener of a resource: open gives the disposable that closes it.
package com.belrorix.camerakit.internal

fun interface ResourceOpener {
    fun open(): Disposable
}
