// Stands for the camera SDK's envelope that carries one request.
package com.belrorix.camerakit.internal

class RequestEnvelope(@JvmField val request: Any?)
