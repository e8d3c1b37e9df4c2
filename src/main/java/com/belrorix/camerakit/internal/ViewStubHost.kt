package com.belrorix.camerakit.internal

import android.view.View

/** Stands for the camera SDK's view stub host: keeps the view its stub inflated, so the stub is inflated once. */
class ViewStubHost {
    @JvmField
    var view: View? = null
}
