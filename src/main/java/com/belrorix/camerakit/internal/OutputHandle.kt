package com.belrorix.camerakit.internal

import java.io.Closeable

/** A registered output; closing it gives up what it holds. */
interface OutputHandle : Closeable
