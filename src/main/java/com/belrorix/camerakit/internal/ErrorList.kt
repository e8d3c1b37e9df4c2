// Stands for the SDK's list of errors reported together.
package com.belrorix.camerakit.internal

class ErrorList(@JvmField val errors: List<Throwable>)
