// Stands for the SDK's source of display rotation: the display change events and the context of the display.
package com.belrorix.camerakit.internal

import android.content.Context

class RotationSource(@JvmField val displayEvents: Observable3, @JvmField val context: Context)
