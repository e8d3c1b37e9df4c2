/*
 * Holds the parameters and the latest recorded draw result for a cached draw. Density and font
 * scale are read through params, so real params must be set before they are used. recordDrawResult
 * wraps a drawing block, stores it and returns it.
 */
package app.drawcache

import io.sentry.android.core.internal.util.f_2
import node.NodeDrawScope
import units.ScreenDensity

class CacheDrawScope : ScreenDensity {
    var params: CacheDrawParams = EmptyCacheDrawParams
        set(value) { field = value }

    var drawResult: f_2? = null

    override val density get() = params.density.density

    fun recordDrawResult(
        block: NodeDrawScope.() -> Unit
    ): f_2 {
        val drawResult = f_2('\u0000', 16)
        drawResult.b = block
        this.drawResult = drawResult
        return drawResult
    }

    override val fontScale get() = params.density.fontScale
}
