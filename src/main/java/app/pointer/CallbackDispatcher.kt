/*
 * Routes many unrelated one-argument callbacks through one function object. The opcode fixed at
 * construction picks a branch, and that branch casts both the captured context and the argument to
 * the types it needs. The branches forward touch events, report an error once, convert Oklab
 * colors, build cached border drawings, track fractional drag and list scroll amounts, collect
 * alignment lines, reset drop targets and set up shadow layers. Several branches only act on the
 * context and return Unit, while others return a computed value. Opcode 27 builds new dispatchers
 * for child nodes, and any opcode not listed falls through to the zoom-state branch.
 */
package app.pointer

import android.content.res.Resources
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import animation.RectBorderDraw
import animation.SizeTracker

import bridge.DisposeAction

import camera.preview.CameraController

import channels.SignalChannel

import collections.ItemVector

import colorspace.ColorSpace
import colorspace.ColorSpaces

import com.belrorix.camerakit.internal.qq1

import compose.ComposeAction

import corners.CornerMath

import dragdrop.DropTargetNode

import dragging.SwipeEvent
import dragging.SwipeTracker

import drawcache.CacheScope

import drawlambdas.DrawAction

import drawscope.CanvasScope
import drawscope.DrawStyle
import drawscope.FillStyle
import drawscope.ScopedDraw
import drawscope.StrokeStyle

import drawutil.DrawCalls

import errors.UnmatchedBranchException

import foundation.BorderCache
import foundation.BorderNode
import foundation.ClickableBase
import foundation.ClickableNode
import foundation.CombinedClickableNode
import foundation.DragController
import foundation.DrawNoOps
import foundation.ImageBorderDraw
import foundation.RoundBorderDraw

import geometry.OffsetValue
import geometry.RoundBox
import geometry.SizeMath

import geometrytools.RoundBoxChecks
import geometrytools.SizePacking

import graphics.AndroidImage
import graphics.BitmapConfigs
import graphics.ColorValue
import graphics.GenericOutline
import graphics.GraphicsFactory
import graphics.ImageConfig
import graphics.LayerScope
import graphics.PathUtils
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.TintFilter

import interop.ViewHolder

import io.sentry.android.core.internal.util.f_2
import io.sentry.android.replay.ReplayIntegration

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

import layer.LayerHandle

import layouts.Coordinates
import layouts.LineKey

import lazygrid.ItemPinner
import lazygrid.PrefetchState

import lazylist.DragState
import lazylist.ListLayoutResult

import modifier.ModifierNode

import node.AlignmentOwner
import node.LayoutTreeNode
import node.LayoutWalker
import node.NodeTraversal
import node.TraversalResult

import platform.CallbackGuard
import platform.LayerOwner
import platform.ListHolder
import platform.ResourceLoader
import platform.ViewObserver

import points.PointPacking

import resources.ResourceCache

import runtimestate.EffectScope
import runtimestate.ObservableValue

import shared.DrawTransform
import shared.ResourceRequest

import textinput.BackgroundDecorator
import textinput.TextFieldNode

import units.Density
import units.DpValue
import units.PackedLong

import vectors.Vector4

import cameracore.ZoomState

import java.util.Date
import pointer.DispatchToViewState

/**
 * Single function object whose behaviour is selected by [opcode]; [context] is the captured receiver.
 */
class CallbackDispatcher(
    val context: Any?,
    val opcode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Whether the touches of the current gesture go on to the Android view; set on each down. */
    var state: DispatchToViewState = DispatchToViewState.Unknown

    /**
     * Each branch casts param and context to the types its opcode expects, so a mismatched pair
     * throws ClassCastException. Branches that only cause side effects return Unit; the others
     * return the value they compute.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(param: Any?): Any? = when (opcode) {
        // The raw MotionEvent goes straight to the node's handler. Whatever the handler returns is
        // dropped and Unit is returned, so onTouchEvent must be set on the node before events
        // arrive.
        0 -> {
            val event = param as MotionEvent
            (context as TouchEventNode).onTouchEvent.invoke(event)
            Unit
        }

        1 -> {
            val failure = param as Throwable
            val helper = context as CounterState
            // The failure is reported at most once through this path: the callback is cleared
            // right after the call, so a later failure finds null and is ignored.
            helper.onError?.onError(failure)
            helper.onError = null
            Unit
        }

        // Works as a predicate. It is true only when param equals the captured context under
        // param's equals(), and false for null unless the context is also null.
        2 -> param == context

        3 -> {
            // Looks up the observable size stored for param. A key with no entry yields a packed
            // value of 0L instead of failing.
            val holder = (context as SizeTracker).sizeStates.get(param) as ObservableValue?
            val packed = if (holder != null) (holder.value as PackedLong).value else 0L
            PackedLong(packed)
        }

        4 -> {
            val input = param as Vector4
            // Each component is clamped before the color is built: lightness to 0..1, the two
            // opponent axes to -0.5..0.5 and alpha to 0..1. For example, a lightness of 1.3
            // becomes 1.0. Input order is v1 alpha, v2 lightness, then v3 and v4 for the axes.
            val lightness = input.v2.coerceIn(0f, 1f)
            val greenRed = input.v3.coerceIn(-0.5f, 0.5f)
            val blueYellow = input.v4.coerceIn(-0.5f, 0.5f)
            val alpha = input.v1.coerceIn(0f, 1f)

            // The color is built in Oklab and then converted into the captured target color space
            // before being wrapped as a ColorValue.
            val converted = ColorValue.convert(
                GraphicsFactory.color(lightness, greenRed, blueYellow, alpha, ColorSpaces.oklab),
                context as ColorSpace,
            )
            ColorValue(converted)
        }

        5 -> {
            val scope = param as LayerScope
            val alpha = context as ObservableValue
            // Copies the observable's current value into the layer alpha each time the layer block
            // runs, so the layer follows the state. The stored value must be a Number.
            scope.setAlpha((alpha.value as Number).toFloat())
            Unit
        }

        // Builds the draw-behind step for a border node. The stroke is kept inside the shape's
        // bounds, and the drawing method is chosen by the outline kind the shape produces.
        6 -> {
            val scope = param as CacheScope
            val border = context as BorderNode
            val width = border.width
            val result: f_2

            // Nothing is drawn when the scaled width is negative or when the area has no positive
            // dimension.
            if (scope.density * width >= 0f && SizeMath.minDimension(scope.params.size()) > 0f) {
                // A zero width becomes a 1px hairline. Any other width is scaled to pixels and
                // rounded up, so 0.5dp at density 3 is 1.5px, which becomes 2.
                var strokeWidth = 1f
                if (!DpValue.equal(border.width, 0f)) {
                    strokeWidth = ceil(scope.density * border.width)
                }

                // The inset never exceeds half the smaller side, rounded up. A 10px stroke on a
                // 12x40 area gives min(10, 6) = 6.
                val inset = min(strokeWidth, ceil(SizeMath.minDimension(scope.params.size()) / 2f))
                // Half the inset is the offset where the stroke's center line sits, so the stroke
                // lies entirely inside the bounds.
                val halfInset = inset / 2f
                val topLeft = PointPacking.offset(halfInset, halfInset)
                // The stroke rectangle shrinks by the full inset. With a 12x40 area and inset 6,
                // it is 6x34 and starts at (3,3).
                val borderSize = SizePacking.size(
                    SizeMath.width(scope.params.size()) - inset,
                    SizeMath.height(scope.params.size()) - inset,
                )
                val doubleInset = inset * 2f
                // The stroke covers the whole shape, so it is drawn as a fill instead.
                val fillArea = doubleInset > SizeMath.minDimension(scope.params.size())

                // The outline is made at the full area size. The inset geometry computed above is
                // applied separately for each outline kind below.
                val outline = border.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)

                // Arbitrary path shapes are rendered into a cached offscreen bitmap. The outline
                // is stroked at twice the inset, and then a path built from the bounds rectangle
                // and the outline is drawn over it, slightly enlarged. The result is drawn behind
                // the content at the path bounds.
                if (outline is GenericOutline) {
                    val brush = border.brush
                    val outlinePath = outline.path

                    // A stroke that would cover the whole shape is drawn straight from the outline
                    // path with the brush, with no offscreen bitmap.
                    if (fillArea) {
                        result = scope.drawBehind(DrawAction(9, outline, brush))
                    } else {
                        val tint: TintFilter?
                        val config: Int
                        // This check on the brush sets both the tint handed to the final image
                        // draw and the config requested for the offscreen bitmap.
                        if (qq1.n(brush)) {
                            tint = TintFilter(brush.colorValue, 5)
                            config = 1
                        } else {
                            config = 0
                            tint = null
                        }

                        val pathBounds = outlinePath.bounds()
                        val top = pathBounds.top
                        val left = pathBounds.left

                        // The BorderCache is created lazily and kept on the node, so the path,
                        // bitmap, canvas and draw scope survive between rebuilds. The path is
                        // reset before each reuse.
                        if (border.cache == null) {
                            border.cache = BorderCache()
                        }
                        val cache = border.cache!!
                        var path = cache.borderPath
                        if (path == null) {
                            path = PathUtils.newPath()
                            cache.borderPath = path
                        }
                        path.reset()

                        val rectLeft = pathBounds.left
                        val rectBottom = pathBounds.bottom
                        val rectRight = pathBounds.right
                        val rectTop = pathBounds.top
                        // Rejects NaN bounds before they reach RectF and the platform path.
                        if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                            PathUtils.fail("Invalid rectangle, make sure no value is NaN")
                        }
                        // The RectF is kept on the path object and overwritten each time instead
                        // of being allocated anew.
                        if (path.rectF == null) {
                            path.rectF = RectF()
                        }
                        path.rectF!!.set(rectLeft, rectTop, rectRight, rectBottom)
                        path.androidPath.addRect(path.rectF!!, Path.Direction.CCW)
                        path.op(path, outlinePath, 0)

                        // imageRef carries the bitmap into the draw step. It is filled only after
                        // the bitmap has been rendered.
                        val imageRef = Ref.ObjectRef<AndroidImage>()
                        // Bounds size rounded up to whole pixels. When the bitmap is created, the
                        // width is read from the upper 32 bits of this value and the height from
                        // the lower 32 bits.
                        val imageSize = com.bumptech.glide.f_2.f(
                            ceil(pathBounds.right - left).toInt(),
                            ceil(pathBounds.bottom - top).toInt(),
                        )

                        val sizeCache = border.cache!!
                        var image = sizeCache.imageBitmap
                        var canvas = sizeCache.canvas

                        val currentConfig = if (image != null) {
                            ImageConfig(BitmapConfigs.toImageConfig(image.bitmap.config!!))
                        } else {
                            null
                        }
                        val compatible: Int
                        if (currentConfig == null || currentConfig.value != 0) {
                            val recheckedConfig = if (image != null) {
                                ImageConfig(BitmapConfigs.toImageConfig(image.bitmap.config!!))
                            } else {
                                null
                            }
                            compatible = if (!qq1.n(recheckedConfig) || config != recheckedConfig?.value) 0 else 1
                        } else {
                            compatible = 1
                        }

                        // A new bitmap and canvas are allocated when none is cached, when the area
                        // is larger than the cached bitmap in either dimension, or when the config
                        // check fails. A smaller area keeps using the larger cached bitmap.
                        if (image == null || canvas == null ||
                            SizeMath.width(scope.params.size()) > image.bitmap.width ||
                            SizeMath.height(scope.params.size()) > image.bitmap.height ||
                            compatible == 0
                        ) {
                            image = GraphicsFactory.createImage(
                                (imageSize shr 32).toInt(),
                                (imageSize and 0xffffffffL).toInt(),
                                config,
                            )
                            sizeCache.imageBitmap = image
                            canvas = GraphicsFactory.canvasFor(image)
                            sizeCache.canvas = canvas
                        }

                        // The draw scope is also created once and reused for every later render of
                        // this border.
                        var drawScope = sizeCache.drawScope
                        if (drawScope == null) {
                            drawScope = CanvasScope()
                            sizeCache.drawScope = drawScope
                        }
                        val drawContext = drawScope.drawContext
                        val drawParams = drawScope.drawParams
                        val targetSize = com.bumptech.glide.f_2.F(imageSize)
                        val layoutDirection = scope.params.layoutDirection

                        // The shared draw params are pointed at the offscreen canvas, this density
                        // and the bitmap size, then put back afterwards, so the reused scope does
                        // not keep this target's state.
                        val previousDensity = drawParams.density
                        val previousLayoutDirection = drawParams.layoutDirection
                        val previousCanvas = drawParams.canvas
                        val previousSize = drawParams.size
                        drawParams.density = scope
                        drawParams.layoutDirection = layoutDirection
                        drawParams.canvas = canvas
                        drawParams.size = targetSize

                        canvas.save()
                        // Before the border is drawn, the cached bitmap is painted at the target
                        // size with the default color.
                        DrawCalls.drawRect(drawScope, ColorValue.defaultColor, targetSize, 0f, null, 58)
                        // Translating by the negative bounds origin moves the path's top-left
                        // corner to the bitmap's (0,0). Bounds starting at (4,7) shift everything
                        // by (-4,-7).
                        val translateX = -left
                        val translateY = -top
                        (drawContext.transform as DrawTransform).translate(translateX, translateY)
                        // The finally block undoes the translation even if drawing throws, so the
                        // shared transform is not left shifted.
                        try {
                            // A stroke is centered on its path, so a width of twice the inset puts
                            // exactly one inset on each side of the outline.
                            DrawCalls.drawPath(
                                drawScope,
                                outline.path,
                                brush,
                                0f,
                                StrokeStyle(doubleInset, 0f, 0, 0, 30),
                                52,
                            )
                            // These factors enlarge the second path by one pixel across each
                            // dimension around the center. A 100px-wide target scales by 101/100 =
                            // 1.01.
                            val contextWidth = SizeMath.width(drawContext.size())
                            val scaleX = (contextWidth + 1f) / SizeMath.width(drawContext.size())
                            val scaleY = (SizeMath.height(drawContext.size()) + 1f) / SizeMath.height(drawContext.size())
                            val center = drawScope.center()
                            val savedSize = drawContext.size()
                            // The canvas state and saved size are restored in finally, so the
                            // scale does not carry over to later draws.
                            drawContext.canvas().save()
                            try {
                                (drawContext.transform as DrawTransform).scale(center, scaleX, scaleY)
                                DrawCalls.drawPath(drawScope, path, brush, 0f, null, 28)
                            } finally {
                                drawContext.canvas().restore()
                                drawContext.setSize(savedSize)
                            }
                        } finally {
                            (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                        }
                        // Pairs with the earlier save and returns the offscreen canvas to its
                        // untransformed state.
                        canvas.restore()

                        // Puts back the draw-params state saved before the offscreen render.
                        drawParams.density = previousDensity
                        drawParams.layoutDirection = previousLayoutDirection
                        drawParams.canvas = previousCanvas
                        drawParams.size = previousSize

                        // Android's prepareToDraw lets the platform prepare the finished bitmap
                        // before its first draw.
                        image.bitmap.prepareToDraw()
                        imageRef.element = image
                        result = scope.drawBehind(ImageBorderDraw(pathBounds, imageRef, imageSize, tint))
                    }
                } else if (outline is RoundedOutline) {
                    val brush = border.brush
                    val roundBox = outline.roundBox

                    // A box that passes the simplicity check uses only its top-left radius. The
                    // border is drawn as a stroke of width inset, and no path or cache is needed.
                    if (RoundBoxChecks.isSimple(roundBox)) {
                        val cornerRadius = roundBox.topLeftRadius
                        val stroke = StrokeStyle(inset, 0f, 0, 0, 30)
                        result = scope.drawBehind(
                            RoundBorderDraw(fillArea, brush, cornerRadius, halfInset, inset, topLeft, borderSize, stroke),
                        )
                    } else {
                        // For a complex rounded box, the outer rounded rectangle goes into the
                        // reused cached path.
                        if (border.cache == null) {
                            border.cache = BorderCache()
                        }
                        val cache = border.cache!!
                        var path = cache.borderPath
                        if (path == null) {
                            path = PathUtils.newPath()
                            cache.borderPath = path
                        }
                        path.reset()
                        DrawCalls.addRoundRect(path, roundBox)

                        // For a stroke, an inner rounded box inset on every side, with each radius
                        // shrunk by the inset, is combined with the outer path. A 100x60 box with
                        // inset 4 gives an inner box from (4,4) to (96,56).
                        if (!fillArea) {
                            val inner = PathUtils.newPath()
                            val innerRight = roundBox.width() - inset
                            val innerBottom = roundBox.height() - inset
                            val topLeftRadius = CornerMath.shrink(roundBox.topLeftRadius, inset)
                            val topRightRadius = CornerMath.shrink(roundBox.topRightRadius, inset)
                            val bottomLeftRadius = CornerMath.shrink(roundBox.bottomLeftRadius, inset)
                            val bottomRightRadius = CornerMath.shrink(roundBox.bottomRightRadius, inset)
                            DrawCalls.addRoundRect(
                                inner,
                                RoundBox(
                                    inset,
                                    inset,
                                    innerRight,
                                    innerBottom,
                                    topLeftRadius,
                                    topRightRadius,
                                    bottomRightRadius,
                                    bottomLeftRadius,
                                ),
                            )
                            path.op(path, inner, 0)
                        }

                        result = scope.drawBehind(DrawAction(10, path, brush))
                    }
                } else {
                    // Any outline that is not generic, rounded or rectangular throws.
                    if (outline !is RectangleOutline) {
                        throw UnmatchedBranchException(13)
                    }
                    val brush = border.brush
                    // A fill covers the whole area from offset 0. A stroke starts at the
                    // half-inset point and spans the shrunken size.
                    val start = if (fillArea) 0L else topLeft
                    val end = if (fillArea) scope.params.size() else borderSize
                    val style: DrawStyle = if (fillArea) FillStyle.instance else StrokeStyle(inset, 0f, 0, 0, 30)
                    result = scope.drawBehind(RectBorderDraw(brush, start, end, style, 1))
                }
            } else {
                // When the guard above fails, an empty draw step is installed so the node still
                // has a valid draw.
                result = scope.drawBehind(DrawNoOps.empty)
            }
            result
        }

        7 -> {
            val offset = (param as OffsetValue).packedValue
            val scroller: ClickableBase = context as ClickableNode

            // The click fires only while the node is enabled. The tap offset is unpacked but not
            // passed on.
            if (scroller.enabled) {
                scroller.onClick.invoke()
            }
            Unit
        }

        8 -> {
            val offset = (param as OffsetValue).packedValue
            val scroller: ClickableBase = context as CombinedClickableNode

            // The click fires only while the node is enabled, just as in the plain clickable
            // branch.
            if (scroller.enabled) {
                scroller.onClick.invoke()
            }
            Unit
        }

        9 -> {
            val dragAmount = (param as Number).toFloat()
            val controller = context as DragController
            val valueState = controller.valueState

            // The drag plus the fraction left over from earlier calls is added to the integer
            // value, then clamped to 0..maxSize.
            val desired = valueState.intValue + dragAmount + controller.splitOffset
            val constrained = desired.coerceIn(0f, controller.maxSize.intValue.toFloat())
            val unclamped = desired == constrained

            val consumed = constrained - valueState.intValue
            // Only the rounded whole part is stored, and the remainder is carried in splitOffset.
            // For example, value 10, drag 2.7 and splitOffset 0.2 give desired 12.9 and consumed
            // 2.9, which rounds to 3, so the value becomes 13 and splitOffset becomes -0.1.
            val wholePart = Math.round(consumed)

            valueState.intValue = valueState.intValue + wholePart
            controller.splitOffset = consumed - wholePart

            // Returns the clamped amount only when a bound was hit, and otherwise the full drag.
            // With maxSize 12 in the example above, 12.9 clamps to 12, so the value becomes 12,
            // splitOffset becomes 0 and 2 is returned instead of 2.7.
            if (!unclamped) consumed else dragAmount
        }

        10 -> {
            val swipe = (param as OffsetValue).packedValue
            val tracker = context as SwipeTracker

            val snapshot = SwipeEvent(swipe)
            // Publishes a fresh SwipeEvent object for each swipe, so the state receives a new
            // value every time.
            tracker.state.value = snapshot
            Unit
        }

        11 -> {
            val action = param as PointerHandler
            val composeCall = context as ComposeAction

            composeCall.invoke()
            Unit
        }

        12 -> {
            val coordinates = param as Coordinates
            val fieldNode = context as TextFieldNode

            // Stores the latest layout coordinates on the field's state, replacing the previous
            // ones.
            fieldNode.fieldState.coordinates = coordinates
            Unit
        }

        13 -> {
            val block = (param as OffsetValue).packedValue
            val decorator = context as BackgroundDecorator

            // Maps the packed position through the decorator's layout result and offset mapping,
            // and returns it wrapped again as an OffsetValue.
            val adjusted = BackgroundDecorator.applyContentOffset(
                decorator,
                decorator.layoutResult,
                block,
                decorator.offsetMapping,
            )
            OffsetValue(adjusted)
        }

        14 -> {
            val node = param as AlignmentOwner
            val fold = context as LayoutWalker

            // Unplaced nodes contribute nothing. For a placed node, dirty alignment lines are
            // recomputed by laying out its children before they are read.
            if (node.isPlaced()) {
                if (node.alignmentLines().dirty) {
                    node.layoutChildren()
                }

                // Each line the node reports is added at the node's own inner coordinator
                // position.
                for (entry in node.alignmentLines().lineValues.entries) {
                    LayoutWalker.addLine(
                        fold,
                        entry.key as LineKey,
                        (entry.value as Number).toInt(),
                        node.innerCoordinator(),
                    )
                }

                // Walks outward through the wrapping coordinators until it reaches the owner's
                // inner coordinator. At each level, the lines that level reports are added at that
                // level's position. A null wrapper met before the owner's coordinator throws.
                var current = node.innerCoordinator().wrappedBy!!

                while (current != (fold.owner as AlignmentOwner).innerCoordinator()) {
                    for (key in fold.linesFor(current).keys) {
                        LayoutWalker.addLine(fold, key as LineKey, fold.positionOf(current, key), current)
                    }

                    current = current.wrappedBy!!
                }
            }

            Unit
        }

        15 -> {
            val node = param as ModifierNode
            val items = context as ItemVector

            // Appends each node it is given and always returns true.
            items.add(node)
            true
        }

        16 -> {
            val density = param as Density
            val layoutNode = context as LayoutTreeNode

            // Pushes the given density onto the captured layout node.
            layoutNode.setDensity(density)
            Unit
        }

        17 -> {
            val timestamp = param as Date
            val integration = context as ReplayIntegration

            // The field is read again before each step, and each step is skipped while it is null.
            // The first step passes i() + 1 to k, and the second passes the timestamp to m.
            val strategy = integration.t0
            if (strategy != null) {
                val nextSegment = (strategy as io.sentry.android.replay.capture.c_2).i() + 1
                strategy.k(nextSegment)
            }
            val current = integration.t0
            if (current != null) {
                (current as io.sentry.android.replay.capture.c_2).m(timestamp)
            }
            Unit
        }

        18 -> {
            val request = param as ResourceRequest
            val resolver = context as ResourceCache

            // Resolves the request by its key alone through the captured cache.
            resolver.get(request.key)
        }

        19 -> {
            val request = param as ResourceRequest
            val resources = context as Resources

            // Loads the request using the captured platform Resources.
            ResourceLoader.load(request, resources)
        }

        20 -> {
            val trigger = param as EffectScope
            val observer = context as ViewObserver

            // Returns a dispose action bound to the observer. The effect scope argument is only
            // cast.
            DisposeAction(observer, 4)
        }

        21 -> {
            // Only the call that changes started from false to true sends the signal, so the
            // channel gets at most one signal for as long as that flag stays set.
            if (CallbackGuard.started.compareAndSet(false, true)) {
                (context as SignalChannel).trySend(Unit)
            }
            Unit
        }

        22 -> {
            val request = param as ScopedDraw
            val holder = context as LayerOwner

            // Hands the holder's block the scope's canvas and graphics layer. A null block draws
            // nothing.
            val canvas = request.drawContext().canvas()
            val block = holder.drawBlock
            if (block != null) {
                block.invoke(canvas, request.drawContext().graphicsLayer as LayerHandle)
            }
            Unit
        }

        23 -> {
            val listener = param as ViewHolder
            // The holder's subscription is released at most once and then cleared.
            val handle = listener.subscription
            if (handle != null) {
                listener.release(handle)
                listener.subscription = null
            }

            val state = context as ListHolder
            val list = state.pending
            val items = list.items
            val count = list.size

            // A linear search with == finds the first matching entry, and -1 means no match.
            var index = 0
            while (true) {
                if (index >= count) {
                    index = -1
                    break
                }
                if (items[index] == listener) {
                    break
                }
                index++
            }

            if (index >= 0) {
                list.removeAt(index)
            }

            // onEmpty runs whenever the list ends up empty, including when the holder was not in
            // it.
            if (list.size == 0) {
                state.onEmpty.invoke()
            }

            Unit
        }

        24 -> {
            val amount = (param as Number).toFloat()
            val drag = context as DragState

            // The scroll delta is the negated amount. Nothing is consumed when moving toward an
            // edge the list cannot scroll past.
            var delta = -amount
            var consumed = 0f

            if ((!(delta < 0f) || drag.canScrollForward()) && (!(delta > 0f) || drag.canScrollBackward())) {
                // Entering with more than half a pixel pending throws IllegalStateException,
                // because each previous call leaves at most half a pixel pending.
                check(abs(drag.pendingScroll) <= 0.5f) {
                    "entered drag with non-zero pending scroll: ${drag.pendingScroll}"
                }

                drag.pendingScroll += delta

                // Only a whole-pixel amount is applied. An amount of -0.3 leaves 0.3 pending and
                // nothing moves, and a further -0.4 makes 0.7, which rounds to 1.
                if (abs(drag.pendingScroll) > 0.5f) {
                    val layoutResult = drag.measureResultState.value as ListLayoutResult
                    val pending = drag.pendingScroll
                    val whole = Math.round(pending)
                    val lookahead = drag.lookaheadResult

                    val applied = layoutResult.tryApplyScroll(whole, !drag.lookingAhead)

                    // The lookahead result is tried only when the main result accepted the scroll.
                    // If both succeed, the new result is applied and signalled; otherwise a
                    // remeasure is requested. In both cases, listeners get the change in
                    // pendingScroll across the attempt.
                    if (if (applied && lookahead != null) lookahead.tryApplyScroll(whole, true) else applied) {
                        drag.applyResult(layoutResult, drag.lookingAhead, true)
                        drag.scrollSignal.value = Unit
                        drag.notifyScroll(pending - drag.pendingScroll, layoutResult)
                    } else {
                        drag.remeasureTarget?.requestRemeasure()
                        drag.notifyScroll(pending - drag.pendingScroll, drag.currentResult())
                    }
                }

                // Anything over half a pixel still pending is taken out of the consumed delta and
                // reset to zero, so the entry check holds on the next call.
                if (!(abs(drag.pendingScroll) <= 0.5f)) {
                    delta -= drag.pendingScroll
                    drag.pendingScroll = 0f
                }
                // The consumed value is returned negated, back in the caller's sign.
                consumed = delta
            }

            -consumed
        }

        25 -> {
            val trigger = param as EffectScope
            val pinner = context as ItemPinner
            // Returns a dispose action bound to the pinner. The effect scope argument is only
            // cast.
            DisposeAction(pinner, 7)
        }

        26 -> {
            val trigger = param as EffectScope
            val prefetch = context as PrefetchState
            // Returns a dispose action bound to the prefetch state. The effect scope argument is
            // only cast.
            DisposeAction(prefetch, 9)
        }

        27 -> {
            val item = param as DropTargetNode

            // Detached nodes have their subtree skipped.
            if (!item.node.isAttached) {
                TraversalResult.SkipSubtreeAndContinueTraversal
            } else {
                val child = item.activeChild
                // An active child is handled first by a new dispatcher with opcode 27 over the
                // same context. Its descendants are visited only if that call continues. The
                // context is cast only on this path.
                if (child != null) {
                    val resolver = context as f_2
                    val nested = CallbackDispatcher(resolver, 27)

                    if (nested.invoke(child) == TraversalResult.ContinueTraversal) {
                        NodeTraversal.traverseDescendants(child, nested)
                    }
                }

                // The active child and last target are cleared after any recursion, so the reset
                // runs from the deepest node back up to this one.
                item.activeChild = null
                item.lastTarget = null

                TraversalResult.ContinueTraversal
            }
        }

        28 -> {
            val scope = param as LayerScope
            val element = context as ShadowGraphicsLayerElement

            // Only the value read from element.a is scaled by density. The other values are copied
            // to the layer unchanged.
            val elevation = element.a
            scope.setShadowElevation(scope.density * elevation)
            scope.setShape(element.b)
            scope.setClip(element.c)
            scope.setAmbientShadowColor(element.d)
            scope.setSpotShadowColor(element.e)

            Unit
        }

        else -> {
            // Every opcode not listed above, including negative ones, lands here and stores the
            // captured zoom state on the controller.
            val captured = param as ZoomState
            val camera = context as CameraController

            camera.zoomState = captured
            Unit
        }
    }
}
