// Stands for the camera SDK's entry of a mapping, holding one value.
package com.belrorix.camerakit.internal

class MappingEntry(@JvmField val value: Any?)
