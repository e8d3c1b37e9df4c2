/*
 * A draw node that builds its drawing through onDraw once, then replays the stored block on later
 * draws until something invalidates it. At construction it registers itself as the scope's params,
 * so the scope reads density, layout direction and size from this node. Measure, observed-read,
 * density, attach and reset events all clear the cache and request a redraw.
 */
package app.drawcache

import blocks.ObserveReadsBlock
import io.sentry.android.core.internal.util.f_2
import modifier.ModifierNode
import node.DrawNode
import node.NodeDrawScope
import node.NodeUtils
import node.ObserverNode

class CachedDrawNode(
    val scope: CacheDrawScope,
    var onDraw: CacheDrawScope.() -> f_2,
) : ModifierNode(), ObserverNode, CacheDrawParams, DrawNode {
    var drawn = false

    init {
        scope.params = this
    }

    override val density get() = NodeUtils.requireLayoutNode(this).density
    override val layoutDirection get() = NodeUtils.requireLayoutNode(this).layoutDirection
    override fun size(): Long = com.bumptech.glide.f_2.F(NodeUtils.requireCoordinator(this, 128).measuredSize)

    override fun onMeasureResultChanged() {
        invalidateDraw()
    }

    override fun onObservedReadsChanged() {
        invalidateDraw()
    }

    override fun onDetach() = Unit

    override fun onAttach() {
        invalidateDraw()
    }

    override fun onDensityChange() {
        invalidateDraw()
    }

    override fun onReset() {
        invalidateDraw()
    }

    override fun draw(drawScope: NodeDrawScope) {
        if (!drawn) {
            scope.drawResult = null

            // Rebuild the cached draw result while observing the reads it makes
            NodeUtils.observeReads(this, ObserveReadsBlock(14, this, scope))

            // drawResult was cleared above, so a non-null value here can only come from the
            // observed block.
            if (scope.drawResult == null) {
                throw io.sentry.C("DrawResult not defined, did you forget to call onDraw?")
            }

            // From here on, draws replay the stored block without rebuilding until invalidateDraw
            // runs.
            drawn = true
        }

        val block = scope.drawResult!!.b
        block(drawScope)
    }

    fun invalidateDraw() {
        // Clearing both the flag and the result makes the next draw rebuild instead of replaying a
        // stale block.
        drawn = false
        scope.drawResult = null

        NodeUtils.invalidateDraw(this)
    }
}
