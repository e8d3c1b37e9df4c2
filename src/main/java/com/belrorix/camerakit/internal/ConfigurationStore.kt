package com.belrorix.camerakit.internal

/** A store of configuration values that emits a map of name to value on every change. */
interface ConfigurationStore {
    val updates: Observable3
}
