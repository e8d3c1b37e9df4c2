/*
 * Lenses component contract: a Closeable component exposes a Repository and a Processor. The
 * Repository's methods take request objects with either a LoadCallback or a Consumer, the latter
 * returning a Closeable. The Processor combines the image, audio, user, location, safe-render-area
 * and media contracts and accepts a Lens with LensOptions. The remaining nested types describe
 * lens metadata, HTTP handling, carousel and media-picker views, remote API services, hints, cache
 * and loading-overlay configuration.
 */
package com.belrorix.camerakit.lenses

import com.belrorix.camerakit.AudioProcessor
import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.LocationProcessor
import com.belrorix.camerakit.MediaProcessor
import com.belrorix.camerakit.SafeRenderAreaProcessor
import com.belrorix.camerakit.UserProcessor
import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.internal.d70
import com.belrorix.camerakit.internal.fp1
import com.belrorix.camerakit.internal.ik2
import com.belrorix.camerakit.internal.jt
import com.belrorix.camerakit.internal.ml_2
import com.belrorix.camerakit.internal.yv
import lens.LensOptions
import lens.model.CouponsLazyInitializer
import loading.LoadCallback
import java.io.Closeable

interface LensesComponent : Closeable {

    /**
     * [Repository] of this component.
     */
    fun x1(): Repository

    /**
     * [Processor] of this component.
     */
    fun y0(): Processor

    interface Repository {

        fun a(request: i0_2, callback: LoadCallback)

        fun b(request: k0_2, consumer: Consumer<*>): Closeable
    }

    interface Lens {
        /**
         * Identifier of the Lens.
         */
        val id: String

        /**
         * Name of the Lens.
         */
        val name: String

        /**
         * Group Identifier of the Lens.
         */
        val groupId: String

        fun a(): Set<*>

        interface LaunchData {
            interface Builder
        }
    }

    /**
     * Unlike Session.Processor, this combination leaves out LegalProcessor, so a lenses processor
     * is not usable where the legal contract is required.
     */
    interface Processor :
        ImageProcessor,
        AudioProcessor,
        UserProcessor,
        LocationProcessor,
        SafeRenderAreaProcessor,
        MediaProcessor {
        interface Configuration

        fun O(lens: Lens, lensOptions: LensOptions)
    }

    interface Builder {
        /**
         * The builder produces a jt rather than a LensesComponent, so callers depend on that
         * type's own surface.
         */
        fun build(): jt
    }

    interface Prefetcher

    interface HttpHandler {
        interface Configuration {
            fun a(): d70
        }

        @Throws(ml_2::class)
        fun c(request: g_2, response: yv)
    }

    interface Carousel {
        interface Configuration

        interface ItemOptions

        /**
         * As a Consumer of Any, the carousel view accepts values of any type; Item.Lens narrows
         * items to lens entries.
         */
        interface View : Consumer<Any> {
            interface Item {
                interface Lens : Item
            }
        }
    }

    interface MediaPicker {
        interface Configuration

        /**
         * Besides consuming CouponsLazyInitializer values, the picker view returns a Closeable
         * from h.
         */
        interface View : Consumer<CouponsLazyInitializer> {
            fun h(): Closeable
        }
    }

    /**
     * The service is Closeable, and its Factory maps an fp1 configuration to an ik2 and also
     * reports a Set.
     */
    interface RemoteApiService : Closeable {
        interface Factory {

            fun b(): Set<*>

            fun a(configuration: fp1): ik2
        }

        fun L(request: g0_2, response: Consumer<*>)
    }

    interface Audio

    interface Hints{
        interface Configuration {
        }
        /**
         * Like the carousel view, the hints view consumes values of any type.
         */
        interface View : Consumer<Any> {}
    }

    interface Preferences

    interface Cache{
        interface Configuration {
        }
    }

    interface LoadingOverlay{

        interface Configuration

    }
}
