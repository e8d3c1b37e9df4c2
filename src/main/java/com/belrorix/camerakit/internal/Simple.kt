package com.belrorix.camerakit.internal

/** A plain object with no state of its own, made fresh for each request. */
class Simple
