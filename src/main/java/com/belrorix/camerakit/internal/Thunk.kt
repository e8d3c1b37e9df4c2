package com.belrorix.camerakit.internal

import android.view.ViewStub

/** Stands for the camera SDK's deferred call, chosen by kind; kind 9 inflates a view stub into its host on first use. */
class Thunk(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ValueProvider3 {
    override fun getValue2(): Any? =
        when (kind) {
            9 -> {
                val stub = first as ViewStub
                val host = second as ViewStubHost
                host.view ?: stub.inflate().also { host.view = it }
            }
            else -> throw IllegalStateException("No call for kind $kind")
        }
}
