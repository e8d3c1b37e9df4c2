package com.belrorix.camerakit

import android.view.ViewStub
import com.belrorix.camerakit.internal.ChainingSessionBuilder
import com.belrorix.camerakit.lenses.LensesComponent
import java.io.Closeable

interface Session : Closeable {

    /**
     * Each setter returns ChainingSessionBuilder rather than Builder, so chaining depends on that type.
     */
    interface Builder {
        fun a(source: Source<*>): ChainingSessionBuilder

        fun c(viewStub: ViewStub): ChainingSessionBuilder

        fun b(apiToken: String): ChainingSessionBuilder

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
