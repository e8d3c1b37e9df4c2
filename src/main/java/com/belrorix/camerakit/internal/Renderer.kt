// Stands for the SDK media player's renderer, as its renderers factory builds them.
package com.belrorix.camerakit.internal

interface Renderer
