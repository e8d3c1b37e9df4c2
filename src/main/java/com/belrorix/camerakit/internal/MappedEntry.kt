// Stands for the camera SDK's entry of a mapping table, keyed by MappingKey.
package com.belrorix.camerakit.internal

interface MappedEntry
