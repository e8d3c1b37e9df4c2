// Stands for the camera SDK's frame processor module: the Android context its frame processor is made in.
package com.belrorix.camerakit.internal

import android.content.Context

class ProcessorModule(@JvmField val context: Context)
