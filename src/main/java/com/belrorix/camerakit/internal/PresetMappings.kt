// Stands for the SDK's case table of applyPreset's switch over an image input's format, indexed by
// the format's ordinal: the four formats, in order, are cases 1 to 4.
package com.belrorix.camerakit.internal

object PresetMappings {
  @JvmField
  val IMAGE_FORMAT_CASES = intArrayOf(1, 2, 3, 4)
}
