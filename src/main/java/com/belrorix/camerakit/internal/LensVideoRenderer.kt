// Stands for the SDK's video renderer of a lens's media player (the device's video output is not rebuilt).
package com.belrorix.camerakit.internal

class LensVideoRenderer : Renderer
