// Stands for the camera SDK's text value (a string wrapped as a value).
package com.belrorix.camerakit.internal

data class TextValue(@JvmField val text: String)
