// Stands for the camera SDK's key of a mapping table; DEFAULT picks the default entry.
package com.belrorix.camerakit.internal

enum class MappingKey { DEFAULT }
