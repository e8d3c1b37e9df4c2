// Stands for the camera SDK media player's holder of the extractor a progressive source reads with
// (its callers reach the holder's methods on the class itself).
package com.belrorix.camerakit.internal

interface ExtractorHolder
