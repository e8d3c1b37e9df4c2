/*
 * Closeable adjustments component grouping marker types for adjustments and an
 * ImageProcessor-based Processor that accepts Consumers through two methods.
 */
package com.belrorix.camerakit.adjustments

import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.common.Consumer
import java.io.Closeable

interface AdjustmentsComponent : Closeable {

    interface Adjustment {
        interface Controller

        interface Property<T>
    }

    interface Processor : ImageProcessor {

        fun b(consumer: Consumer<*>)

        fun h(consumer: Consumer<*>)
    }
}
