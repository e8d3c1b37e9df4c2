// Stands for the camera SDK's successful processing result, holding the produced value.
package com.belrorix.camerakit.internal

class ProcessingSuccess(@JvmField val value: Any?) : ProcessingResult
