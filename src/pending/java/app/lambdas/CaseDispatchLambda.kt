/*
 * Packs many small callbacks into one Function1 class. Each instance carries up to three captured
 * values and a case number fixed at construction. invoke casts those values and its argument to
 * the types that case expects, so a mismatched pairing fails with ClassCastException only when
 * invoke runs. The cases register back callbacks, drive graphics-layer and transition values,
 * place measured content, filter focus and drag targets, update and draw text fields, and run a
 * bitmap through an image processor. Case 13 builds a case-12 instance to handle processor inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas

import activity.BackDispatcher
import android.graphics.Bitmap
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belrorix.camerakit.internal.e62
import com.belrorix.camerakit.internal.er2
import com.belrorix.camerakit.internal.gj2
import com.belrorix.camerakit.internal.ht0
import com.belrorix.camerakit.internal.j02
import com.belrorix.camerakit.internal.oo_2
import com.belrorix.camerakit.internal.pt0
import com.belrorix.camerakit.internal.qn_2
import com.belrorix.camerakit.internal.w00
import kotlinx.coroutines.Job
import dragging.DragAndDropNodes
import draganddrop.DragAndDropManagerImpl
import draganddrop.DragAndDropNode
import drawscope.DrawScope
import drawscope.Fill
import editing.EditProcessor
import effects.DisposeAction
import errors.UnexpectedBranchException
import events.DragEvents
import focus.FocusOwnerImpl
import focus.FocusTargetNode
import gestures.BringIntoViewNode
import gestures.Orientation
import gestures.ScrollScopeImpl
import gestures.ScrollingLogic
import graphics.CanvasInterop
import graphics.Color
import graphics.GraphicsLayerScope
import graphics.Shadow
import graphics.TransformOrigin
import imageprocessing.ImageProcessor
import imageprocessing.ProcessorInput
import imageprocessing.ProcessorOption
import imageprocessing.ProcessorOptionBase
import io.sentry.android.core.internal.util.f_2
import io.sentry.android.navigation.SentryNavigationListener
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.compose.MeasureScope
import app.compose.Placeable
import app.compose.PlacementScope
import layoutmodifiers.OffsetModifierNode
import layoutmodifiers.OffsetNode
import layoutmodifiers.PaddingValuesNode
import material.AnchoredOffsetNode
import material.SpacingTokens
import math.MathUtils
import media.BitmapSource
import navcompose.EntryNavigator
import navigation.BackStackEntry
import navigation.NavController
import node.DelegatableNodes
import node.LayoutNode
import node.TraversableNode
import node.TraversalAction
import processing.ProcessorSession
import runtime.MutableState
import runtime.State
import shapes.RectFactory
import snapshots.SnapshotList
import support.SupportFunctions
import text.MultiParagraph
import text.TextRange
import textfield.TextFieldState
import textinput.OffsetMapping
import textinput.TextFieldValue
import textinput.TextInputSession
import textstyle.TextDecoration
import textstyle.UnspecifiedForeground
import transitions.ContentTransitionScope
import transitions.EnterExitState
import transitions.EnterTransitionImpl
import transitions.ExitTransitionImpl
import transitions.RemoveOnDispose
import viewinterop.ViewFactoryHolder

/**
 * One function object whose behaviour is picked by [caseId]; the values it works on
 * are held in [captured0], [captured1] and [captured2].
 */
class CaseDispatchLambda(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes the case number to 14, the focus-search filter, with the start node, the owner and the
     * callback in slot order.
     */
    constructor(target: FocusTargetNode, focusOwner: FocusOwnerImpl, onFound: Function1<*, *>) :
        this(target, focusOwner, onFound, 14)

    /**
     * Any case number not listed, including negatives and values above 20, falls through to the
     * final branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Registers the callback against the lifecycle owner, then returns a DisposeAction built
        // from the callback and variant 2 for the caller to keep.
        0 -> {
            val dispatcher = captured0 as BackDispatcher
            val lifecycleOwner = captured1 as LifecycleOwner
            val callback = captured2 as BackHandlerCallback
            dispatcher.addCallback(lifecycleOwner, callback)
            DisposeAction(callback, 2)
        }
        // Same as case 0 for the predictive callback type, but the DisposeAction uses variant 3.
        1 -> {
            val dispatcher = captured0 as BackDispatcher
            val lifecycleOwner = captured1 as LifecycleOwner
            val callback = captured2 as PredictiveBackCallback
            dispatcher.addCallback(lifecycleOwner, callback)
            DisposeAction(callback, 3)
        }
        // The argument is ignored; the list, item and scope go unchanged into a RemoveOnDispose
        // with variant 0.
        2 -> {
            val list = captured0 as SnapshotList
            val item = captured1
            val scope = captured2 as ContentTransitionScope
            RemoveOnDispose(list, item, scope, 0)
        }
        // Alpha comes from captured0 and scale from captured1. A missing state falls back to 1,
        // and one scale value feeds both axes.
        3 -> {
            val layer = p1 as GraphicsLayerScope
            val scale = captured1 as State<*>?
            val alpha = captured0 as State<*>?
            layer.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
            layer.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
            layer.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
            // A missing origin state leaves the pivot at TransformOrigin.CENTER.
            val origin = captured2 as State<*>?
            layer.setTransformOrigin(
                if (origin != null) (origin.value as TransformOrigin).packedValue else TransformOrigin.CENTER,
            )
            Unit
        }
        // Picks a transform origin from the enter/exit state ordinal. Ordinal 0 prefers the enter
        // scale's origin and then the exit one. Ordinal 1 uses captured0. Ordinal 2 prefers the
        // exit scale and then the enter one. For example, at ordinal 2 with no exit scale and an
        // enter scale present, the enter origin is used. Any other ordinal throws.
        4 -> {
            val state = p1 as EnterExitState
            val enter = captured1 as EnterTransitionImpl
            val exit = captured2 as ExitTransitionImpl
            var origin: TransformOrigin? = null
            when (state.ordinal) {
                0 -> {
                    val enterScale = enter.data.scale
                    if (enterScale != null) {
                        origin = TransformOrigin(enterScale.transformOrigin)
                    } else {
                        val exitScale = exit.data.scale
                        if (exitScale != null) {
                            origin = TransformOrigin(exitScale.transformOrigin)
                        }
                    }
                }
                1 -> origin = captured0 as TransformOrigin?
                2 -> {
                    val exitScale = exit.data.scale
                    if (exitScale != null) {
                        origin = TransformOrigin(exitScale.transformOrigin)
                    } else {
                        val enterScale = enter.data.scale
                        if (enterScale != null) {
                            origin = TransformOrigin(enterScale.transformOrigin)
                        }
                    }
                }
                else -> throw UnexpectedBranchException(13)
            }
            // If no origin was found, the result is the centre origin.
            TransformOrigin(origin?.packedValue ?: TransformOrigin.CENTER)
        }
        // Feeds a scroll step into the node's scrolling logic and cancels the animation job when
        // the step is only partly consumed.
        5 -> {
            val delta = (p1 as Number).toFloat()
            val node = captured0 as BringIntoViewNode
            // The sign is applied on the way in and again on the result, so the two cancel.
            // Unreversed, a delta of 10 is sent as -10; a consumed -4 becomes 4, and since 4 < 10
            // the job is cancelled.
            val direction = if (node.reverseDirection) 1.0f else -1.0f
            val signedDelta = direction * delta
            val logic = node.scrollingLogic
            val scrollScope = captured2 as ScrollScopeImpl
            val offset = logic.reverseIfNeeded(logic.toOffset(signedDelta))
            val scopeLogic = scrollScope.logic
            val consumed = logic.toFloat(
                logic.reverseIfNeeded(ScrollingLogic.dispatchScroll(scopeLogic, scopeLogic.outerScope, offset, 1)),
            ) * direction
            if (abs(consumed) < abs(delta)) {
                val job = captured1 as Job
                val msg = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                val ex = CancellationException(msg)
                // Records the cause as null, so any later initCause call on this exception throws.
                ex.initCause(null)
                job.cancel(ex)
            }
            Unit
        }
        // Draws the interop view into the compose canvas, skipping it when its visibility is 8
        // (View.GONE).
        6 -> {
            val drawScope = p1 as DrawScope
            val holder = captured0 as ViewFactoryHolder
            val layoutNode = captured1 as LayoutNode
            val child = captured2 as ViewFactoryHolder
            val canvas = drawScope.getDrawContext().getCanvas()
            if (holder.view.visibility != 8) {
                // isDrawing is true only around the native draw; the child is drawn only when the
                // node's owner is an AndroidComposeView.
                holder.isDrawing = true
                val androidCompose = layoutNode.owner as? AndroidComposeView
                if (androidCompose != null) {
                    val nativeCanvas = CanvasInterop.nativeCanvas(canvas)
                    androidCompose.androidViewsHandler
                    child.draw(nativeCanvas)
                }
                holder.isDrawing = false
            }
            Unit
        }
        // The object from the first call is added as an observer to the lifecycle, and both are
        // then passed to the second call. The second call's result is what invoke returns.
        7 -> {
            val tracking = io.sentry.compose.b_2(
                captured0 as NavController,
                (captured2 as MutableState<Any?>).value as SentryNavigationListener,
            )
            val lifecycle = captured1 as Lifecycle
            lifecycle.addObserver(tracking)
            io.sentry.compose.c_2(tracking, lifecycle)
        }
        // Places the child at the node's x and y rounded to pixels. When rtlAware is set,
        // placeRelative mirrors the position in right-to-left layouts; otherwise the position is
        // used as given.
        8 -> {
            val placeable = captured1 as Placeable
            val scope = p1 as PlacementScope
            val measureScope = captured2 as MeasureScope
            val offset = captured0 as OffsetNode
            if (offset.rtlAware) {
                PlacementScope.placeRelative(
                    scope, placeable, measureScope.roundToPx(offset.x), measureScope.roundToPx(offset.y),
                )
            } else {
                PlacementScope.place(
                    scope, placeable, measureScope.roundToPx(offset.x), measureScope.roundToPx(offset.y),
                )
            }
            Unit
        }
        // Same logic as case 8 for OffsetModifierNode, so a change to one case likely belongs in
        // both.
        9 -> {
            val placeable = captured1 as Placeable
            val scope = p1 as PlacementScope
            val measureScope = captured2 as MeasureScope
            val offset = captured0 as OffsetModifierNode
            if (offset.rtlAware) {
                PlacementScope.placeRelative(
                    scope, placeable, measureScope.roundToPx(offset.x), measureScope.roundToPx(offset.y),
                )
            } else {
                PlacementScope.place(
                    scope, placeable, measureScope.roundToPx(offset.x), measureScope.roundToPx(offset.y),
                )
            }
            Unit
        }
        // Plain place is used because calculateLeftPadding already resolves start and end padding
        // against the layout direction, and mirroring again would flip it.
        10 -> {
            val scope = p1 as PlacementScope
            val placeable = captured0 as Placeable
            val measureScope = captured1 as MeasureScope
            val padding = captured2 as PaddingValuesNode
            PlacementScope.place(
                scope,
                placeable,
                measureScope.roundToPx(padding.paddingValues.calculateLeftPadding(measureScope.layoutDirection)),
                measureScope.roundToPx(padding.paddingValues.calculateTopPadding()),
            )
            Unit
        }
        // Callback for a node traversal. It stores the first visited node that the manager lists
        // as interested and whose bounds contain the event position, then stops the traversal.
        // Every visited node must be a DragAndDropNode, or the cast throws.
        11 -> {
            val visited = p1 as TraversableNode
            val candidate = visited as DragAndDropNode
            val manager = DelegatableNodes.requireOwner(captured1 as DragAndDropNode)
                .dragAndDropManager as DragAndDropManagerImpl
            if (
                manager.interestedNodes.contains(candidate) &&
                DragAndDropNodes.containsPosition(candidate, DragEvents.positionOf(captured2 as f_2))
            ) {
                (captured0 as Ref.ObjectRef<Any?>).element = visited
                TraversalAction.CancelTraversal
            } else {
                TraversalAction.ContinueTraversal
            }
        }
        12 -> {
            // Runs the bitmap through the processor and hands the output to the consumer
            val (input, options) = p1 as Pair<*, *>
            val connected = input as ProcessorInput
            val requestedOptions = options as Set<*>
            val source = captured0 as BitmapSource
            // The source is closed by use once its bitmap is read, even if reading throws.
            val initialBmp = source.use { it.readBitmap() }
            val processor = captured1 as ImageProcessor
            val keepSource = ProcessorOption.KEEP_SOURCE
            val keepSourceCapability = requestedOptions.contains(keepSource)
            val ownsBitmap = ProcessorOption.OWNS_BITMAP
            val ownsBitmapCapability = requestedOptions.contains(ownsBitmap)
            val timeout = TimeUnit.SECONDS
            j02.a
            // The listener receives the result slot and the latch; the slot is read below only
            // after the latch opens or the wait times out.
            val newBitmap = AtomicReference<Any?>()
            val latch = CountDownLatch(1)
            val listener = oo_2(4, newBitmap, latch)
            val output = pt0(initialBmp, listener)
            val wrapped = w00(
                connected.width,
                connected.height,
                connected.rotationDegrees(),
                connected.facingFront(),
                output,
            )
            // Requests only the options the input asked for, out of KEEP_SOURCE and OWNS_BITMAP.
            // Both requested gives a set of both. One requested gives a singleton. Neither gives
            // e62.a.
            val requestedOutputs: Set<*> = when {
                keepSourceCapability && ownsBitmapCapability ->
                    er2.m(arrayOf<ProcessorOptionBase>(keepSource, ownsBitmap))
                keepSourceCapability -> Collections.singleton(keepSource)
                ownsBitmapCapability -> Collections.singleton(ownsBitmap)
                else -> e62.a
            }
            // use closes the connection once the wait ends, whether a bitmap arrived or the
            // 10-second timeout ran out.
            val unregister = processor.connect(wrapped, requestedOutputs)
            val result = unregister.use {
                // On timeout the result is null after the ht0.t call.
                if (latch.await(10L, timeout)) {
                    newBitmap.get() as Bitmap?
                } else {
                    gj2.a
                    ht0.t("ImageProcessorsInternal")
                    null
                }
            }
            // The source bitmap is recycled unless the processor handed back that same instance,
            // including on timeout.
            if (result !== initialBmp) {
                initialBmp.recycle()
            }
            // The consumer receives only a non-null output.
            if (result != null) {
                (captured2 as qn_2).accept(result)
            }
            Unit
        }
        // The argument is the processor. The session's inputs, together with a case-12 instance
        // holding the source, this processor and the consumer, are passed to
        // SupportFunctions.observe.
        13 -> {
            val processor = p1 as ImageProcessor
            SupportFunctions.observe(
                (captured0 as ProcessorSession).inputs,
                CaseDispatchLambda(captured1 as BitmapSource, processor, captured2 as qn_2, 12),
            )
            Unit
        }
        // Focus-search filter. Landing on the start node (captured0) yields false, and landing on
        // the owner's root throws. Any other node is handed to the callback, which must return a
        // Boolean.
        14 -> {
            val found = p1 as FocusTargetNode
            if (found == captured0 as FocusTargetNode) {
                false
            } else {
                if (found == (captured1 as FocusOwnerImpl).rootFocusNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                val callback = captured2 as Function1<Any?, Any?>
                callback.invoke(found) as Boolean
            }
        }
        // Stores the whole value in captured1 and its text in captured2. captured0 is called only
        // when the text changed. A selection move over the same "ab" text updates the states but
        // skips the callback.
        15 -> {
            val value = p1 as TextFieldValue
            (captured1 as MutableState<Any?>).value = value
            val textState = captured2 as MutableState<Any?>
            // The comparison has to come before the write below, or it would always see equal
            // text.
            val unchanged = (textState.value as String?) == value.annotatedString.text
            val annotated = value.annotatedString
            textState.value = annotated.text
            if (!unchanged) {
                (captured0 as Function1<Any?, Any?>).invoke(annotated.text)
            }
            Unit
        }
        // Draws at most one highlight, in priority order: the preview highlight range, then the
        // deletion preview, then the selection. The text is drawn after it. Nothing is drawn until
        // a layout result exists.
        16 -> {
            val drawScope = p1 as DrawScope
            val state = captured0 as TextFieldState
            val layoutProxy = state.getLayoutResult()
            if (layoutProxy != null) {
                val selection = (captured1 as TextFieldValue).selection
                val offsetMapping = captured2 as OffsetMapping
                val canvas = drawScope.getDrawContext().getCanvas()
                val highlightRange = (state.previewHighlightRange.value as TextRange).packedValue
                val deletionRange = (state.deletionPreviewRange.value as TextRange).packedValue
                val layoutResult = layoutProxy.value
                val layoutInput = layoutResult.layoutInput
                val multiParagraph = layoutResult.multiParagraph
                val paint = state.highlightPaint
                var clipped = false
                val selectionColor = state.selectionBackgroundColor
                if (!TextRange.isCollapsed(highlightRange)) {
                    paint.h(selectionColor)
                    val start = offsetMapping.originalToTransformed(TextRange.min(highlightRange))
                    val end = offsetMapping.originalToTransformed(TextRange.max(highlightRange))
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                } else if (!TextRange.isCollapsed(deletionRange)) {
                    // The deletion preview uses the text colour at one fifth of its alpha.
                    val textColor = layoutInput.style.getColor()
                    var color: Color? = Color(textColor)
                    // 16 is the packed value of an unspecified colour
                    if (textColor == 16L) {
                        color = null
                    }
                    // An unspecified text colour gives Color.UNSPECIFIED as the base.
                    val baseColor = color?.value ?: Color.UNSPECIFIED
                    paint.h(Color.copy(baseColor, Color.alphaOf(baseColor) * 0.2f))
                    val start = offsetMapping.originalToTransformed(TextRange.min(deletionRange))
                    val end = offsetMapping.originalToTransformed(TextRange.max(deletionRange))
                    // A range whose transformed ends coincide draws no path.
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                } else if (!TextRange.isCollapsed(selection)) {
                    paint.h(selectionColor)
                    val start = offsetMapping.originalToTransformed(TextRange.min(selection))
                    val end = offsetMapping.originalToTransformed(TextRange.max(selection))
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                }
                val unspecified = UnspecifiedForeground.INSTANCE
                val size = layoutResult.size
                // The layout size packs width in the high 32 bits and height in the low 32.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                // Clips when the laid-out paragraph is wider or taller than the layout size or
                // exceeded its max lines, unless the overflow mode is 3.
                if ((width < multiParagraph.width || multiParagraph.didExceedMaxLines || height < multiParagraph.height) &&
                    layoutInput.overflow != 3
                ) {
                    clipped = true
                }
                if (clipped) {
                    // The clip rectangle starts at offset 0, and its size packs the float bits of
                    // width and height into one long.
                    val bounds = RectFactory.fromOffsetAndSize(
                        0L,
                        (width.toFloat().toRawBits().toLong() shl 32) or
                            (0xffffffffL and height.toFloat().toRawBits().toLong()),
                    )
                    canvas.save()
                    canvas.clipRect(bounds)
                }
                val spanStyle = layoutInput.style.spanStyle
                val decoration = spanStyle.textDecoration
                val foreground = spanStyle.foreground
                val textDecoration = decoration ?: TextDecoration.NONE
                val shadowValue = spanStyle.shadow
                val shadow = shadowValue ?: Shadow.NONE
                var drawStyle = spanStyle.drawStyle
                if (drawStyle == null) {
                    drawStyle = Fill.INSTANCE
                }
                // The finally block balances save with restore, so an exception while painting
                // does not leave the canvas clipped.
                try {
                    val brush = foreground.getBrush()
                    // With a brush, alpha is taken from the foreground unless it is the
                    // unspecified instance, in which case it is 1. Without one, the solid colour
                    // is used.
                    if (brush != null) {
                        MultiParagraph.paintWithBrush(
                            multiParagraph,
                            canvas,
                            brush,
                            if (foreground !== unspecified) foreground.getAlpha() else 1.0f,
                            shadow,
                            textDecoration,
                            drawStyle,
                        )
                    } else {
                        MultiParagraph.paintWithColor(
                            multiParagraph,
                            canvas,
                            if (foreground !== unspecified) foreground.getColor() else Color.UNSPECIFIED,
                            shadow,
                            textDecoration,
                            drawStyle,
                        )
                    }
                } finally {
                    if (clipped) canvas.restore()
                }
            }
            Unit
        }
        // Runs the list through the processor, pushes the result into the input session when one
        // is held, then passes the result to the callback, so the session is updated before
        // listeners see it.
        17 -> {
            val suggestions = p1 as List<*>
            val formatter = captured0 as EditProcessor
            val onSuggestionsChanged = captured1 as Function1<Any?, Any?>
            val info = (captured2 as Ref.ObjectRef<*>).element as TextInputSession?
            val result = formatter.apply(suggestions)
            info?.updateState(null, result)
            onSuggestionsChanged.invoke(result)
            Unit
        }
        // Adds the entry to the snapshot list before returning a RemoveOnDispose over navigator,
        // entry and list.
        18 -> {
            val list = captured0 as SnapshotList
            val entry = captured1 as BackStackEntry
            list.add(entry)
            val navigator = captured2 as EntryNavigator
            RemoveOnDispose(navigator, entry, list)
        }
        // Puts the icon at the origin and the label after it with a gap, raised by half its
        // height. The gap is wide only when the label is more than twice the threshold in pixels.
        // For example, a threshold of 20px and a 50px label give 50 > 40, so the gap is wide.
        19 -> {
            val icon = captured2 as Placeable
            val scope = p1 as PlacementScope
            val label = captured0 as Placeable
            val labelWidth = label.width
            val density = captured1 as MeasureScope
            val gap = if (labelWidth > density.roundToPx(SpacingTokens.threshold) * 2) {
                SpacingTokens.wideSpacing
            } else {
                SpacingTokens.narrowSpacing
            }
            PlacementScope.placeRelative(scope, icon, 0, 0)
            val iconWidth = icon.width
            PlacementScope.placeRelative(scope, label, density.roundToPx(gap) + iconWidth, -label.height / 2)
            Unit
        }
        // During lookahead, the node is placed at the anchor position of the target value;
        // otherwise it goes to the state's current offset.
        20 -> {
            val scope = p1 as PlacementScope
            val node = captured1 as AnchoredOffsetNode
            val offset = if ((captured0 as MeasureScope).isLookingAhead()) {
                node.state.getAnchors().positionOf(node.state.targetValue.value)
            } else {
                node.state.requireOffset()
            }
            val orientation = node.orientation
            // The offset moves the child along x only when horizontal and along y only when
            // vertical; the other axis is 0.
            val x = if (orientation == Orientation.Horizontal) offset else 0.0f
            val y = if (orientation != Orientation.Vertical) 0.0f else offset
            PlacementScope.place(scope, captured2 as Placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y))
            Unit
        }
        else -> {
            // Unlike case 3, every state is required and the slots differ: origin is in captured0,
            // scale in captured1 and alpha in captured2.
            val layer = p1 as GraphicsLayerScope
            val scale = captured1 as State<*>
            layer.setScaleX((scale.value as Number).toFloat())
            layer.setScaleY((scale.value as Number).toFloat())
            layer.setAlpha(((captured2 as State<*>).value as Number).toFloat())
            layer.setTransformOrigin(((captured0 as MutableState<Any?>).value as TransformOrigin).packedValue)
            Unit
        }
    }
}
