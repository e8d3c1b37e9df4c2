/*
 * Implements many unrelated single-argument callbacks in one class. The integer opcode chooses a
 * branch of invoke, and target and argument are the values captured for that branch. The branches
 * cover animation and pan updates, touch and drag forwarding, placement at a z-index, transition
 * bookkeeping, ruler and inset publishing, velocity tracking, replay-segment handling and masking,
 * text-input session teardown, callback registration, and a focus-target search. Branches that
 * register something usually return a DisposeAction built from the same objects with a
 * branch-specific tag. Other branches return Unit, a Boolean or an animation spec.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch3

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.support.v4.media.session.a_2
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import animation.CardLevel
import animation.ImageEffect
import animation.SizeModifier
import animation.SizeTransform
import callbacks.DisposeCallback
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.g5_2
import com.belrorix.camerakit.internal.c92
import app.jalrinia.DrawHelpers
import errors.Preconditions
import geometry.Offset
import gestures.AnchoredDragNode
import gestures.CardConfigFragment
import gestures.CoroutineLauncher
import gestures.DragDelta
import gestures.DragStopped
import gestures.DraggableNode
import app.dispatch3.MutablePanState
import gestures.Orientation
import gestures.ScrollRequest
import gestures.ScrollingLogic
import graphics.Brush
import graphics.Outline
import graphics.ScrollTag
import app.pointer.CallbackDispatcher
import io.sentry.android.replay.capture.i_2
import io.sentry.android.replay.capture.k
import io.sentry.android.replay.screenshot.g_2
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.BaseCardFragment
import layout.CutoutRulers
import layout.InsetsValues
import app.compose.Placeable
import app.compose.PlacementScope
import layout.RulerValueHolder
import layout.SideInsetsRulers
import layoutnode.AndroidView
import layoutnode.Change
import layoutnode.ConnectionReference
import layoutnode.RulerScope
import layoutnode.currentValueOf
import platform.ConfigurationCallbacks
import platform.FrameCallbackWrapper
import platform.FrameClock
import platform.InputMethodSession
import platform.PlatformLocals
import platform.ResourceIdCallbacks
import platform.ScaledContentFrameLayoutWithForcedBehavior
import platform.TextInputSession
import platform.ViewConfiguration
import platform.ViewPredicate
import platform.ViewSearch
import pointer.DispatchToViewState
import pointer.PointerChange
import app.pointer.TouchEventNode
import requests.AssetPackCarouselViewHolder
import requests.QueuedRequest
import runtime.MutableValueState
import runtime.State
import scopes.DragScopes
import drag.App
import text.ConnectionWrapper
import textinput.InputRequest
import transition.DisposeAction
import transition.EmptyDisposeAction
import transition.FiniteAnimationSpec
import transition.FormatViewModel
import transition.MutableState
import transition.PendingAnimation
import transition.Transition
import transition.TransitionAnimation
import transition.TransitionEntry
import transition.TransitionUpdateBlock
import transition.springSpec
import ui.ModifierChain
import ui.ZIndexNode
import unit.IntSize
import unit.Velocity
import vector.MutableVector
import velocity.AxisVelocityTracker
import velocity.DataPoint
import com.otaliastudios.zoom.AbsolutePoint
import com.otaliastudios.zoom.ScaledPoint
import com.otaliastudios.zoom.internal.matrix.MatrixUpdate

/** Shared implementation of several single-argument callbacks, selected by [opcode]. */
class DispatchLambda(val opcode: Int, val target: Any?, val argument: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds an opcode-21 instance with the recorder as target and the canvas as argument. The
     * list parameter is not stored.
     */
    constructor(recorder: g_2, list: ArrayList<*>, canvas: Canvas) : this(21, recorder, canvas)

    /**
     * invoke casts p1, target and argument to whatever types the selected branch expects. An
     * instance built with mismatched values fails with ClassCastException only when that branch
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
        // Copies one animation frame into the builder. Zoom is applied only when the update
        // carries a zoom that is not NaN. An absolute pan wins over a scaled pan. Both pan kinds
        // read the same "panX" and "panY" animated values, and pivot and notify are copied on
        // every frame.
        0 -> {
          val nextPanState = p1 as MatrixUpdate.Builder
          val animation = argument as ValueAnimator
          val update = target as MatrixUpdate
          val canOverPan = update.canOverPan

          if (!update.zoom.isNaN()) {
            val zoom = animation.getAnimatedValue("zoom") as Float
            val canOverZoom = update.canOverZoom
            nextPanState.zoomTo(zoom, canOverZoom)
          }

          if (update.pan != null) {
            val pan = AbsolutePoint(animation.getAnimatedValue("panX") as Float,
                    animation.getAnimatedValue("panY") as Float)
            nextPanState.panTo(pan, canOverPan)
          } else if (update.scaledPan != null) {
            val panX = animation.getAnimatedValue("panX") as Float
            val panY = animation.getAnimatedValue("panY") as Float
            nextPanState.panTo(ScaledPoint(panX, panY), canOverPan)
          }

          nextPanState.pivot(update.pivotX, update.pivotY)
          nextPanState.notify = update.notify
          Unit
        }
        // Only ACTION_DOWN decides the dispatcher state. Whether the node consumed the down event
        // sets Dispatching or NotDispatching for the gesture, and later events are forwarded
        // without changing that state.
        1 -> {
          val motionEvent = p1 as MotionEvent
          val touchEvent = argument as TouchEventNode

          if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
            (target as CallbackDispatcher).state =
                if (touchEvent.onTouchEvent(motionEvent)) DispatchToViewState.Dispatching
                else DispatchToViewState.NotDispatching
          } else {
            touchEvent.onTouchEvent(motionEvent)
          }
          Unit
        }
        // Places the child at the origin, reading the z-index state at placement time so the
        // current value is used on each placement pass.
        2 -> {
          (p1 as PlacementScope).place(
              target as Placeable,
              0,
              0,
              (argument as ImageEffect).zIndexState.floatValue)
          Unit
        }
        // Looks up the recorded sizes for the transition's initial and target states, using 0 when
        // a state has no entry. It asks the size transform for a spec and returns that spec
        // directly from invoke when one exists. Otherwise, or when there is no transform, it falls
        // back to springSpec().
        3 -> {
          val newState = p1 as FormatViewModel
          val sizeMap = (target as CardLevel).targetSizeMap
          val initialState = sizeMap.get(newState.initialState) as State?
          val initialSize = if (initialState != null) (initialState.value as IntSize).packedValue else 0L
          val targetState = sizeMap.get(newState.targetState) as State?
          var targetSize = 0L
          if (targetState != null) {
            targetSize = (targetState.value as IntSize).packedValue
          }
          val sizeTransform = (argument as SizeModifier).sizeTransform.value as SizeTransform?
          if (sizeTransform != null) {
            val spec = sizeTransform.sizeAnimationSpec.invoke(IntSize(initialSize), IntSize(targetSize)) as FiniteAnimationSpec?
            if (spec != null) {
              return spec
            }
          }
          springSpec()
        }
        // Adds the entry and marks the state active before returning a tag-0 DisposeAction over
        // the same state and entry.
        4 -> {
          val state = target as MutableState
          val entry = argument as TransitionEntry
          state.entries.add(entry)
          state.isActive.value = true
          DisposeAction(0, state, entry)
        }
        // Starts the transition update block in the given scope. The returned dispose action
        // carries nothing to undo, since the launched job is not kept.
        5 -> {
          val scope = target as CoroutineScope
          val transition = argument as Transition
          scope.launch(block = TransitionUpdateBlock(transition, null))
          EmptyDisposeAction(0)
        }
        // Tags 1, 2 and 3 pair the transition with a child transition, a pending animation or an
        // animation. Only the child and animation cases add to a list here.
        6 -> {
          val transition = target as Transition
          val child = argument as Transition
          transition.childTransitions.add(child)
          DisposeAction(1, transition, child)
        }
        7 -> {
          val transition = target as Transition
          val animation = argument as PendingAnimation
          DisposeAction(2, transition, animation)
        }
        8 -> {
          val transition = target as Transition
          val animation = argument as TransitionAnimation
          transition.animations.add(animation)
          DisposeAction(3, transition, animation)
        }
        // Both outline branches draw the content first, so the outline is painted on top of it.
        // This branch reads the outline from the tag, and the next one receives the outline
        // directly.
        9 -> {
          val change = p1 as Change
          change.drawContent()
          DrawHelpers.drawOutline(change, (target as ScrollTag).outline, argument as Brush)
          Unit
        }
        10 -> {
          val change = p1 as Change
          change.drawContent()
          DrawHelpers.drawOutline(change, target as Outline, argument as Brush)
          Unit
        }
        // Removes the captured queued request from the holder when invoked; p1 is ignored.
        11 -> {
          (target as AssetPackCarouselViewHolder).remove(argument as QueuedRequest)
          Unit
        }
        // Publishes ruler values only while the insets have at least one observer. Position and
        // size are captured only when position still equals the value compared here, so later
        // passes keep the first capture.
        12 -> {
          val rulerScope = p1 as RulerScope
          val fragment = target as BaseCardFragment
          if (fragment.insets.observers.count() > 0) {
            rulerScope.hasRulers = true
            val node = rulerScope.node
            val coordinates = node.coordinates()
            if (rulerScope.position == 9223372034707292159L) {
              rulerScope.position = d_2.C(coordinates.localToScreen(0L))
              rulerScope.size = coordinates.size()
            }
            node.owner().windowInfo().readContainerSize()
            val size = coordinates.size()
            val values = (argument as RulerValueHolder).values
            // The packed size keeps width in the high 32 bits and height in the low 32. For
            // example, 0x0000043800000780 gives width 1080 and height 1920.
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            // For each ruler set, current and maximum insets are always provided. Source and
            // target insets are provided only while the insets report that they are animating. The
            // !! means every ruler set must have an entry in the values map.
            for (rulers in androidx.compose.ui.layout.b_2.b) {
              val insetsValues = values.get(rulers)!! as InsetsValues
              val sideRulers = rulers as SideInsetsRulers
              androidx.compose.ui.layout.b_2.a(rulerScope, sideRulers.current, insetsValues.currentInsets, width, height)
              if (insetsValues.isAnimating.value as Boolean) {
                androidx.compose.ui.layout.b_2.a(rulerScope, insetsValues.animationSource, insetsValues.sourceInsets, width, height)
                androidx.compose.ui.layout.b_2.a(rulerScope, insetsValues.animationTarget, insetsValues.targetInsets, width, height)
              }
              androidx.compose.ui.layout.b_2.a(rulerScope, sideRulers.maximum, insetsValues.maximumInsets, width, height)
            }
            // Each cutout rectangle is matched to the cutout ruler set at the same index, and its
            // four edges are provided separately.
            if (fragment.insets.cutoutRects.isNotEmpty()) {
              val cutoutRects = fragment.insets.cutoutRects
              val content = cutoutRects.content
              val count = cutoutRects.size
              for (index in 0 until count) {
                val rectState = content[index] as MutableValueState
                val cutoutRulers = fragment.insets.cutoutRulers.get(index) as CutoutRulers
                val rect = rectState.value as Rect
                rulerScope.provide(cutoutRulers.left(), rect.left)
                rulerScope.provide(cutoutRulers.top(), rect.top)
                rulerScope.provide(cutoutRulers.right(), rect.right)
                rulerScope.provide(cutoutRulers.bottom(), rect.bottom)
              }
            }
          }
          Unit
        }
        // Removes the captured scroll request from the request vector; p1 is ignored.
        13 -> {
          ((target as CardConfigFragment).requests as MutableVector).remove(argument as ScrollRequest)
          Unit
        }
        // Feeds the pointer change to the tracker, then derives a maximum velocity from the view
        // configuration's fling limit on both axes. It throws if either axis is not strictly
        // positive, which includes NaN, since the comparison with 0 fails.
        14 -> {
          val change = p1 as PointerChange
          val tracker = target as c92
          val yTracker = tracker.d as AxisVelocityTracker
          val xTracker = tracker.c as AxisVelocityTracker
          a_2.x(tracker, change)
          val node = argument as DraggableNode
          val maxFling = (currentValueOf(node, PlatformLocals.viewConfiguration) as ViewConfiguration).maximumFlingVelocity
          val maximumVelocity = g5_2.f(maxFling, maxFling)
          if (!(Velocity.x(maximumVelocity) > 0.0f) || !(Velocity.y(maximumVelocity) > 0.0f)) {
            Preconditions.throwIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + Velocity.describe(maximumVelocity))
          }
          // Each axis velocity is computed with that axis's limit before the samples are cleared.
          val velocity = g5_2.f(
              xTracker.calculateVelocity(Velocity.x(maximumVelocity)),
              yTracker.calculateVelocity(Velocity.y(maximumVelocity)))
          // Resetting samples, indices and tracker.b after the calculation means the next gesture
          // starts from an empty history.
          val xSamples = xTracker.samples as Array<DataPoint?>
          xSamples.fill(null, 0, xSamples.size)
          xTracker.index = 0
          val ySamples = yTracker.samples as Array<DataPoint?>
          ySamples.fill(null, 0, ySamples.size)
          yTracker.index = 0
          tracker.b = 0L
          val channel = node.channel
          // NaN components are replaced with 0 before the stop event is sent. trySend does not
          // suspend, and nothing is sent when the node has no channel.
          if (channel != null) {
            val stopVelocity = g5_2.f(
                if (Velocity.x(velocity).isNaN()) 0.0f else Velocity.x(velocity),
                if (!Velocity.y(velocity).isNaN()) Velocity.y(velocity) else 0.0f)
            channel.trySend(DragStopped(stopVelocity))
          }
          Unit
        }
        // Negates the delta when reverseDirection is set, then keeps only the component for the
        // orientation. For example, delta (3, -5) reversed and vertical gives 5. The value is
        // converted to an offset by the state before dragging.
        15 -> {
          val change = p1 as DragDelta
          val app = target as App
          val dragNode = argument as AnchoredDragNode
          val scaled = Offset.times(change.delta, if (dragNode.reverseDirection) -1.0f else 1.0f)
          val delta = if (dragNode.orientation == Orientation.Vertical) Offset.y(scaled) else Offset.x(scaled)
          val state = app.state
          DragScopes.dragTo(state.dragScope, state.offsetForDelta(delta))
          Unit
        }
        // The two orientations differ only in the last argument passed to Offset.copy.
        16 -> {
          val change = p1 as DragDelta
          val launcher = target as CoroutineLauncher
          val logic = argument as ScrollingLogic
          val delta = change.delta
          val scrollDelta =
              if (logic.orientation == Orientation.Horizontal) {
                Offset.copy(delta, 0.0f, 0.0f, 1)
              } else {
                Offset.copy(delta, 0.0f, 0.0f, 2)
              }
          val scrollingLogic = launcher.scrollingLogic
          // The scroll source is set before it is read on the overscroll path.
          scrollingLogic.latestScrollSource = 1
          val overscroll = scrollingLogic.overscrollEffect
          // Overscroll handles the delta only when an effect exists and the state can scroll in at
          // least one direction. Otherwise the scroll is performed directly on the outer scope.
          if (overscroll != null &&
                  (scrollingLogic.scrollableState.canScrollForward() || scrollingLogic.scrollableState.canScrollBackward())) {
            overscroll.applyToScroll(scrollDelta, scrollingLogic.latestScrollSource, scrollingLogic.performScrollForOverscroll)
          } else {
            ScrollingLogic.performScroll(scrollingLogic, scrollingLogic.outerScope, scrollDelta, 1)
          }
          Unit
        }
        // Reads and zeroes the pending delta before calling the callback. Anything accumulated
        // during the call is therefore kept for the next invocation instead of being overwritten.
        17 -> {
          val target = target as MutablePanState
          val delta = target.pendingDelta
          target.pendingDelta = 0.0f
          (argument as Function1<Float, Any?>).invoke(delta)
          Unit
        }
        // Appends the captured modifier chain after the incoming one and applies the combined
        // chain to the view.
        18 -> {
          val modifierChain = p1 as ModifierChain
          (target as AndroidView).applyModifier(modifierChain.then(argument as ModifierChain))
          Unit
        }
        // First drains the buffered list, passing each item to i_2.a with the hub. A 100 ms sleep
        // follows every removal, including the last one, so three buffered items cost about 300 ms
        // on the calling thread.
        19 -> {
          val segment = p1 as k
          val strategy = target as io.sentry.android.replay.capture.f_2
          val workerList = strategy.v
          val hub = strategy.s

          var buffered = workerList.removeFirstOrNull() as i_2?
          while (buffered != null) {
            i_2.a(buffered, hub)
            buffered = workerList.removeFirstOrNull() as i_2?
            Thread.sleep(100L)
          }
          // Only a segment of type i_2 is handled, and its timestamp is reported to the completion
          // callback. Other segment types are ignored after the drain.
          if (segment is i_2) {
            i_2.a(segment, hub)
            val onCompletion = argument as Function1<Date, Any?>
            val timestamp = segment.a.timestamp
            onCompletion.invoke(timestamp)
          }
          Unit
        }
        // Handles an i_2 segment with the strategy's hub, then always calls strategy.k(-1) and
        // c_2.u with the captured file, whatever the segment type.
        20 -> {
          val segment = p1 as k
          val strategy = target as io.sentry.android.replay.capture.n_2
          if (segment is i_2) {
            i_2.a(segment, strategy.s)
          }
          strategy.k(-1)
          c_2.u(argument as File)
          Unit
        }
        // Masks one view-hierarchy node on the captured canvas. Nodes that are hidden or have
        // non-positive a or b return true without drawing. A node without a visible rect returns
        // false from invoke.
        21 -> {
          val node = p1 as io.sentry.android.replay.viewhierarchy.f_2
          val recorder = target as g_2
          val maskingPaint = recorder.k
          val singlePixelBitmap = recorder.f
          val visibleRect = node.e
          if (node.d && node.a > 0 && node.b > 0) {
            if (visibleRect == null) {
              return false
            }
            // This is the default mask color, used whenever no sampled or text color replaces it.
            var color = -16777216
            val masked: Pair<List<Rect>, Int>
            // The color is sampled only when recorder.m is unset and neither bitmap is recycled.
            // The node's rect is mapped by the lazily held matrix, drawn into a 1x1 destination,
            // and read back from pixel (0, 0).
            if (node is io.sentry.android.replay.viewhierarchy.d_2) {
              val outline = listOf(visibleRect)
              val screenshot = recorder.g
              if (!recorder.m.get() &&
                      !screenshot.isRecycled &&
                      !((singlePixelBitmap as Lazy<*>).value as Bitmap).isRecycled) {
                val scaledRect = Rect(visibleRect)
                val rectF = RectF(scaledRect)
                ((recorder.i as Lazy<*>).value as Matrix).mapRect(rectF)
                rectF.round(scaledRect)
                ((recorder.h as Lazy<*>).value as Canvas).drawBitmap(
                    screenshot,
                    scaledRect,
                    Rect(0, 0, 1, 1),
                    null)
                color = ((singlePixelBitmap as Lazy<*>).value as Bitmap).getPixel(0, 0)
              }
              masked = Pair(outline, color)
            } else if (node is io.sentry.android.replay.viewhierarchy.e_2) {
              val layout = node.g
              val textColor = layout?.j() ?: node.h
              if (textColor != null) {
                color = textColor
              }
              val paddingLeft = node.i
              val paddingTop = node.j
              val outline: List<Rect>
              if (layout == null) {
                outline = listOf(visibleRect)
              } else {
                val lineRects = ArrayList<Rect>()
                val lineCount = layout.h()
                // Each line rect is offset by the visible rect and padding and keeps the line's
                // own width. For example, left 100, padding 8, lineLeft 4 and lineRight 60 give a
                // left of 112 and a right of 168.
                for (line in 0 until lineCount) {
                  val lineLeft = layout.d(line, layout.g(line)).toInt()
                  val ellipsisCount = layout.l(line)
                  var lineEnd = layout.k(line)
                  // The end offset is shifted by the ellipsis count plus one when it is non-zero.
                  // For example, end 20 with 5 ellipsized characters asks for offset 16.
                  var lineRight = layout.d(line, lineEnd - ellipsisCount + (if (ellipsisCount > 0) 1 else 0)).toInt()
                  // When the right edge comes back as 0 on a non-empty line, the previous offset
                  // is used and 1 is added.
                  if (lineRight == 0 && lineEnd > 0) {
                    lineEnd--
                    lineRight = layout.d(line, lineEnd).toInt() + 1
                  }
                  val lineTop = layout.b(line)
                  val lineBottom = layout.e(line)
                  val rect = Rect()
                  rect.left = visibleRect.left + paddingLeft + lineLeft
                  rect.right = rect.left + lineRight - lineLeft
                  rect.top = visibleRect.top + paddingTop + lineTop
                  rect.bottom = rect.top + lineBottom - lineTop
                  lineRects.add(rect)
                }
                outline = lineRects
              }
              masked = Pair(outline, color)
            } else {
              masked = Pair(listOf(visibleRect), -16777216)
            }
            val outline = masked.first
            val shadowColor = masked.second
            ((maskingPaint as Lazy<*>).value as Paint).color = shadowColor
            val drawCanvas = argument as Canvas
            for (rect in outline) {
              drawCanvas.drawRoundRect(
                  RectF(rect),
                  10.0f, 10.0f,
                  (maskingPaint as Lazy<*>).value as Paint)
            }
            // fails when no replay controller is set
            recorder.b.replayController.javaClass
          }
          true
        }
        22 -> {
          (p1 as PlacementScope).place(
              target as Placeable,
              0,
              0,
              (argument as ZIndexNode).zIndex)
          Unit
        }
        // Registers on the application context rather than the given context. The tag 4 and 5
        // dispose actions keep the original context together with the callbacks.
        23 -> {
          val context = target as Context
          val applicationContext = context.applicationContext
          val callbacks = argument as ConfigurationCallbacks
          applicationContext.registerComponentCallbacks(callbacks)
          DisposeAction(4, context, callbacks)
        }
        24 -> {
          val context = target as Context
          val applicationContext = context.applicationContext
          val callbacks = argument as ResourceIdCallbacks
          applicationContext.registerComponentCallbacks(callbacks)
          DisposeAction(5, context, callbacks)
        }
        // Wraps the request in a new session whose dispose callback carries the text-input session
        // with tag 23.
        25 -> {
          val request = target as InputRequest
          val session = argument as TextInputSession
          val onDispose = DisposeCallback(session, 23)
          InputMethodSession(request, onDispose)
        }
        // Under the session lock it marks the session disposed, closes and detaches every delegate
        // that is still reachable, and then empties the list. Cleared references and wrappers
        // without a delegate are skipped.
        26 -> {
          val session = target as InputMethodSession
          synchronized(session.lock) {
            session.disposed = true
            val connections = session.connections
            val items = connections.content
            val count = connections.size
            for (index in 0 until count) {
              val wrapper = (items[index] as ConnectionReference).get() as ConnectionWrapper?
              if (wrapper != null) {
                val delegate = wrapper.delegate
                if (delegate != null) {
                  wrapper.closeDelegate(delegate)
                  wrapper.delegate = null
                }
              }
            }
            session.connections.clear()
          }
          // The service reference is cleared and input is stopped outside the lock, after all
          // connections are closed.
          val service = (argument as TextInputSession).service
          service.sessionRef.set(null)
          service.controller.stopInput()
          Unit
        }
        27 -> unregisterCallback(p1)
        // Removes the captured frame callback from the clock's choreographer.
        28 -> {
          ((target as FrameClock).choreographer as Choreographer)
              .removeFrameCallback(argument as FrameCallbackWrapper)
          Unit
        }
        else -> {
          // Searches for the view matching the current view's next-focus-forward id, widening the
          // search one parent at a time. The result is an identity comparison with the captured
          // view.
          var current = p1 as View
          val startContainer = target as View
          val predicate = ViewPredicate(current.nextFocusForwardId, 1)
          var searchedChild: View? = null
          var controlContainer: View? = null
          while (true) {
            // Search the sub-tree; when nothing matches, climb to the parent
            // until the starting container is reached.
            val found = ViewSearch.findView(current, predicate, searchedChild)
            // Climbing stops at the starting container or at a parent that is not a View. In
            // either case without a match, the result stays null.
            if (found == null && current != startContainer) {
              val parent = current.parent
              if (parent != null && parent is View) {
                searchedChild = current
                current = parent
                continue
              }
            } else {
              controlContainer = found
            }
            break
          }
          controlContainer === argument
        }
      }
    }

  /**
   * Removes the callback from the pending list while holding the same lock as that list's other
   * users.
   */
  private fun unregisterCallback(p1: Any?): Any {
    val dispatch = target as ScaledContentFrameLayoutWithForcedBehavior
    val callback = argument as FrameCallbackWrapper
    synchronized(dispatch.lock) {
      dispatch.pendingFrameCallbacks.remove(callback)
    }
    return Unit
  }
}
