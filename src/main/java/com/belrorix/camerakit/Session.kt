package com.belrorix.camerakit

import android.view.ViewStub
import com.belrorix.camerakit.internal.p1_2
import com.belrorix.camerakit.lenses.LensesComponent
import java.io.Closeable

interface Session : Closeable {

    /**
     * Each setter returns p1_2 rather than Builder, so chaining depends on that type.
     */
    interface Builder {
        fun a(source: Source<*>): p1_2

        fun c(viewStub: ViewStub): p1_2

        fun b(apiToken: String): p1_2

        /**
         * Build [Session] instance.
         */
        fun build(): Session
    }

    /**
     * Combines every processor interface, including LegalProcessor, which
     * LensesComponent.Processor lacks.
     */
    interface Processor :
        ImageProcessor,
        AudioProcessor,
        UserProcessor,
        LocationProcessor,
        SafeRenderAreaProcessor,
        MediaProcessor,
        LegalProcessor

    /**
     * Instance of [LensesComponent] belonging to this [Session].
     */
    fun H(): LensesComponent
}
