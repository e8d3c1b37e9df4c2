/*
 * Bundles many small callbacks into one Function1 whose integer kind selects the body that runs on
 * invoke, with captured1 and captured2 as the two closed-over values and the invoke argument as
 * the per-call input. The branches cover popup positioning, insets listeners, key and pointer
 * handling, child placement, link styling, selection clipping, lifecycle-bound content, navigation
 * options, semantics actions, indicator drawing, channel shutdown and future completion. Each
 * branch casts the captured values and the input to the types that kind expects, and returns Unit,
 * a Boolean, a disposable or a string. Any kind not matched by the when block falls through to
 * applying an ItemFunction to a list element.
 */
package app.callbacks2

import android.content.ClipDescription
import android.graphics.Matrix
import android.view.View
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.blocks.ComposableBlock
import app.channels.ChannelOutcome
import app.channels.ChannelProducer
import app.channels.FailedResult
import app.channels.MessageChannel
import app.contexts.EmptyContext
import app.coroutines.Blocking
import app.coroutines.PendingResult
import app.coroutines.TaskScope
import app.drawing.DrawSurface
import app.drawing.FillStyle
import app.drawing.StrokeStyle
import app.effects.PairedDisposable
import app.effects.SingleDisposable
import app.errors.ErrorCallback
import app.focus.FocusHandler
import app.focus.FocusOwner
import app.focus.FunctionAction
import app.futures.FutureCompleter
import app.gestures.InteractionItem
import app.graphics.GraphicsLayerNode
import app.graphics.LayerModifierNode
import app.graphics.LayerScope
import app.graphics.PackedColor
import app.graphics.PathHolder
import app.insets.CombinedInsets
import app.insets.InsetsHolder
import app.insets.InsetsSource
import app.insets.InsetsValue
import app.keys.KeyEvents
import app.keys.KeyInput
import app.lists.ItemFunction
import app.matching.RegexMatch
import app.math.OffsetPacking
import app.menu.MenuBuilder
import app.menu.MenuSession
import app.multi.ContextMenuItem
import app.multi.HandleMode
import app.multi.InlineMeasureData
import app.multi.PathShape
import app.multi.StyleCollector
import app.dispatch7.TaggedDispatcher
import app.multi.TextFieldHelpers
import app.multi.TextInputState
import app.compose3.TextSelectionHandle
import app.navhost.ComposeNavigatorState
import app.navigation.NavOptionsConfig
import app.navigation.NavigationController
import app.navigation.NavigationDestination
import app.navigation.NavigationGraph
import app.navigation.StartDestinationStep
import app.navoptions.PopUpOptions
import app.paint.CircleDrawing
import app.placement.PlaceableItem
import app.placement.PlacementArea
import app.pointer.PointerChange
import app.popup.PopupDisposeResult
import app.popup.PopupPositioner
import app.popup.PopupView
import app.queues.MessageQueue
import app.requests.RequestCodes
import app.results.ActivityOutcome
import app.runtime.ReadableState
import app.runtime.StateHolder
import app.screens.HostScreen
import app.selection.MenuAction
import app.selection.SelectionAdjustment
import app.selection.SelectionManager
import app.semantics.LabeledAction
import app.semantics.SelectionDragObserver
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsKeys
import app.sequences.Sequences
import app.sheet.IndicatorSizes
import app.sheet.InsetsConsumer
import app.sheet.SheetAction
import app.sheet.SheetController
import app.sheet.SheetPosition
import app.store.UpdateMessage
import app.tasks.SuspendBlock
import app.text.LayoutResult
import app.text.LinkItem
import app.text.SelectionRange
import app.text.StyleSpec
import dispatch.TextStyleSpan
import app.tracking.TrackedItems
import app.units.DpValue
import app.units.PackedOffset
import app.values.ObservedValue
import java.io.File
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Each instance is one callback: the same class serves every kind, so the runtime types of
 * captured1, captured2 and the input must match the chosen kind, or the casts in that branch throw
 * ClassCastException when the callback is invoked rather than when it is built.
 */
class DispatchLambda(val kind: Int,val captured1: Any?,val captured2: Any?): Lambda<Any?>(1), Function1<Any?, Any?> {

/**
 * Builds a kind-10 instance with the span as captured1 and the dispatcher as captured2, which is
 * the order that branch casts them in.
 */
constructor(handle: TextSelectionHandle, span: TextStyleSpan, dispatcher: TaggedDispatcher) : this(10, span, dispatcher)

    /**
     * Every branch returns from inside its own case, so the code after the when block runs only
     * for kinds that no case matches.
     */
    override fun invoke(input: Any?): Any? {
        val first =captured1
        val second =captured2

        when(kind){
            1 -> {
                // The new position provider is set before updatePosition, so the popup is
                // repositioned with that provider during this call.
                val popup = first as PopupView
                popup.setPositionProvider(second as PopupPositioner)
                popup.updatePosition()
                return PopupDisposeResult()
            }

            2 -> {
                // The holder's accessCount works as a reference count: listeners are attached to
                // the view only when it is 0, so the first call for a holder installs them (count
                // 0 to 1) and a second call only raises the count to 2.
                val holder = first as InsetsHolder
                val view = second as View
                val listener = holder.insetsListener
                if (holder.accessCount == 0) {
                    ViewInsetsSupport.setApplyInsetsListener(view, listener)
                    // requestApplyInsets is issued only when the view is already attached; the
                    // attach-state listener is registered in either case.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewSupport.setInsetsAnimationCallback(view, listener)
                }
                holder.accessCount++

                return PairedDisposable(6, holder, view)
            }

            3 -> {
                // The item is removed from the registry when this callback runs, not when the
                // returned disposable is used.
                val registry = first as TrackedItems
                registry.items.remove(second)

                return PairedDisposable(8, registry, second)
            }


            4 -> {
                val result = input as ActivityOutcome
                // A result code of -1 is forwarded to the host screen with
                // RequestCodes.forIndex(1) and the returned data; any other code, for example 0,
                // finishes the activity and delivers nothing.
                val resultCode = result.resultCode
                if (resultCode == -1) {
                    (first as HostScreen).host().deliverResult(RequestCodes.forIndex(1), resultCode, result.data)
                } else {
                    (second as FragmentActivity).finish()
                }
                return Unit
            }

            5 -> {
                // The second callback receives the new value only when it differs from the
                // captured one by equals; equal values, including both being null, cause no call.
                val value = input as ObservedValue?
                if (first as ObservedValue? != value) {
                    (second as (Any?) -> Any?).invoke(value)
                }
                return Unit
            }

            6 -> {
                val event = (input as KeyInput).nativeEvent
                // The branch returns true only when the key event matched the condition below;
                // every other event yields false.
                var handled = false
                // Back key released while a selection is shown leaves selection mode
                if ((first as TextInputState).handleState() == HandleMode.Selection && event.keyCode == 4 && KeyEvents.typeOf(event) == 1) {
                    (second as SelectionManager).deselect(null)
                    handled = true
                }
                return handled
            }


            7 -> {
                val scope = input as PlacementArea
                // A null result from measurePlacements places nothing. Each entry pairs an item
                // with an optional offset provider; a missing provider places the item at packed
                // offset 0L, and a present one is read at placement time, not when the list was
                // built.
                val placements = TextFieldHelpers.measurePlacements(first as List<*>, (second as InlineMeasureData).items)
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val entry = placements[index] as Pair<*, *>
                        val item = entry.first as PlaceableItem
                        val offsetProvider = entry.second as (() -> Any?)?
                        PlacementArea.place(scope, item, if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packed else 0L)
                    }
                }
                return Unit
            }

            8 -> {
                val event = (input as KeyInput).nativeEvent
                val focus = first as FocusHandler

                // A null device means no check can pass, so the event is reported as not handled.
                val device = event.device
                var handled = false
                // Only physical D-pad key-down events that do not come from a keyboard move focus
                if (device != null && device.supportsSource(513) && !device.isVirtual && KeyEvents.typeOf(event) == 2
                    && event.source != 257) {
                    // Four key codes map to distinct moveFocus arguments (5, 6, 3 and 4), and the
                    // Boolean from moveFocus becomes the result; a key code outside the five
                    // checked here leaves handled false.
                    if (TextFieldHelpers.isKeyCode(19, event)) {
                        handled = (focus as FocusOwner).moveFocus(5)
                    } else if (TextFieldHelpers.isKeyCode(20, event)) {
                        handled = (focus as FocusOwner).moveFocus(6)
                    } else if (TextFieldHelpers.isKeyCode(21, event)) {
                        handled = (focus as FocusOwner).moveFocus(3)
                    } else if (TextFieldHelpers.isKeyCode(22, event)) {
                        handled = (focus as FocusOwner).moveFocus(4)
                    } else if (TextFieldHelpers.isKeyCode(23, event)) {
                        // The fifth key code reports the event as handled even when no keyboard
                        // controller is available to show.
                        val keyboard = (second as TextInputState).keyboard
                        if (keyboard != null) {
                            (keyboard as KeyboardController).show()
                        }
                        handled = true
                    }
                }
                return handled
            }

            9 -> {
                // Nothing happens at invoke time; the branch only packages the holder and item
                // into a disposable.
                val holder = first as StateHolder
                val item = second as InteractionItem
                return PairedDisposable(9, holder, item)
            }


            10 -> {
                val collector = input as StyleCollector
                val interaction = (second as TaggedDispatcher).interactionState
                // The style is applied to the span's start and end range of the collector's
                // builder, so the span's range must lie within the text being built.
                val span = first as TextStyleSpan
                val link = span.item as LinkItem

                // Flag bits: 1 focused, 2 hovered, 4 pressed; each active style is merged over the previous one
                val baseStyle = link.styles()?.base
                // If the base style is null, the focused style stands alone without merging; with
                // no flags set and no base style, every step stays null and no style is added.
                var focusedStyle: StyleSpec? = if ((interaction.flags() and 1) != 0) link.styles()?.focused else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle: StyleSpec? = if ((interaction.flags() and 2) != 0) link.styles()?.hovered else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                // Example with flags 5 (focused and pressed): focusedStyle is base merged with
                // focused, hoveredStyle is that result merged with null, and pressedStyle is that
                // result merged with the pressed style.
                var pressedStyle: StyleSpec? = if ((interaction.flags() and 4) != 0) link.styles()?.pressed else null
                if (hoveredStyle != null) {
                    pressedStyle = hoveredStyle.merge(pressedStyle)
                }
                if (pressedStyle != null) {
                    collector.builder.addStyle(pressedStyle, span.start, span.end)
                }
                return Unit
            }



            11 -> {
                val layerScope = input as LayerScope
                val handle = first as TextSelectionHandle
                val span = second as TextStyleSpan

                // A clip is set only when the stored layout was produced from the same text the
                // handle currently holds; a stale or missing layout leaves the layer's shape and
                // clip unchanged.
                val text = handle.text
                val layoutState = handle.layoutState
                val layout = layoutState.value as LayoutResult?
                val layoutText = layout?.input?.text

                val currentLayout = if (text == layoutText) layoutState.value as LayoutResult? else null
                // clampSpan may return null, which also skips the clip for this call.
                val clamped = if (currentLayout != null) TextSelectionHandle.clampSpan(span, currentLayout) else null

                val pathHolder: PathHolder? = if (currentLayout != null && clamped != null) {
                    val end = clamped.end
                    val start = clamped.start
                    val holder = currentLayout.pathForRange(start, end)
                    val startBox = currentLayout.boundingBox(start)
                    // end - 1 is the last character inside the span. Example: a span 3..7 uses the
                    // boxes of offsets 3 and 6. If both lie on one line, x is the smaller left
                    // edge, otherwise 0; y is always the top of the first box.
                    val last = end - 1
                    val lastBox = currentLayout.boundingBox(last)
                    // Flipping both sign bits negates the packed offset
                    val offset = OffsetPacking.pack(if (currentLayout.lineForOffset(start) == currentLayout.lineForOffset(last)) Math.min(lastBox.left, startBox.left) else 0.0f, startBox.top) xor -0x7FFFFFFF80000000L
                    val matrix = holder.matrix
                    // The matrix is created on first use and reused afterwards; reset clears the
                    // previous translation before the new one is applied.
                    if (matrix == null) {
                        holder.matrix = Matrix()
                    } else {
                        matrix.reset()
                    }
                    // The high 32 bits of the packed value hold x and the low 32 bits hold y as
                    // float bits, so the path is shifted by the negated start position into
                    // layer-local coordinates.
                    holder.matrix!!.setTranslate(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xFFFFFFFFL).toInt()))
                    holder.path.transform(holder.matrix!!)
                    holder
                } else {
                    null
                }
                val shape = if (pathHolder != null) PathShape(pathHolder) else null
                if (shape != null) {
                    layerScope.setShape(shape)
                    layerScope.setClip(true)
                }
                return Unit
            }



            0 -> {
                // Nothing happens once the effect is disposed; otherwise the latest content is
                // recorded even when it is not shown right away.
                val owners = input as BillingCacheMaps
                val content = second as Function2<*, *, *>
                val effect = first as ShapeEffect
                if (!effect.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    effect.lastContent = content

                    // The first call stores the lifecycle and registers the effect as its observer
                    // without setting content. Later calls set content immediately only when the
                    // state is CREATED, STARTED or RESUMED, because Lifecycle.State compares in
                    // declaration order.
                    if (effect.lifecycle == null) {
                        effect.lifecycle = lifecycle
                        lifecycle.addObserver(effect)
                    } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val composition = effect.composition
                        val presenter = PaymentPresenter(effect, content, 1)
                        composition.setContent(ComposableBlock(presenter, 1330788943, true))
                    }
                }
                return Unit
            }

            12 -> {
                val scope = input as PlacementArea
                // Fixed placements are placed first at their stored offsets, then lazy ones at
                // offsets read from their providers, or 0L when none is given; a null list is
                // skipped.
                val fixedPlacements = first as List<*>?
                if (fixedPlacements != null) {
                    for (index in 0 until fixedPlacements.size) {
                        val entry = fixedPlacements[index] as Pair<*, *>
                        PlacementArea.place(scope, entry.first as PlaceableItem, (entry.second as PackedOffset).packed)
                    }
                }

                val lazyPlacements = second as List<*>?
                if (lazyPlacements != null) {
                    for (index in 0 until lazyPlacements.size) {
                        val entry = lazyPlacements[index] as Pair<*, *>
                        val item = entry.first as PlaceableItem
                        val offsetProvider = entry.second as (() -> Any?)?
                        PlacementArea.place(scope, item, if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packed else 0L)
                    }
                }


                return Unit
            }

            13 -> {
                // The item is placed at the origin with the node's layer block, which the node can
                // change between calls; both layer branches differ only in the node type cast.
                PlacementArea.placeWithLayer(input as PlacementArea, first as PlaceableItem, 0, 0, (second as LayerModifierNode).layerBlock, 4)
                return Unit
            }

            14 -> {
                PlacementArea.placeWithLayer(input as PlacementArea, first as PlaceableItem, 0, 0, (second as GraphicsLayerNode).layerBlock, 4)
                return Unit
            }

            15 -> {
                // A null input or any other name does nothing. A non-failed offer result is only
                // cast and discarded; a failed offer falls back to running a SuspendBlock through
                // Blocking.run, and its outcome value is discarded too.
                if (input as String? == (first as File).name) {
                    val producer = second as ChannelProducer
                    val sendResult = producer.channel.offer(Unit)
                    if (sendResult !is FailedResult) {
                        sendResult as Unit
                    } else {
                        val block = SuspendBlock(producer, null, 27)
                        (Blocking.run(EmptyContext.EMPTY, block) as ChannelOutcome).value
                    }
                }
                return Unit
            }

            16 -> {
                val error = input as Throwable?
                (first as ErrorCallback).invoke(error)
                val channel = (second as MessageQueue).channel as MessageChannel
                channel.close(error, false)
                // The loop repeats until valueOrNull yields null. Each queued update's ack fails
                // with the error, or with a new CancellationException when the error is null.
                do {
                    val message = ChannelOutcome.valueOrNull(channel.tryReceive())
                    val drained = if (message != null) {
                        (message as UpdateMessage).ack.fail(error ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                        Unit
                    } else {
                        null
                    }
                } while (drained != null)
                return Unit
            }

            17 -> {
                val match = input as RegexMatch
                // -1 marks that no match has been seen, so only the first match sets the start.
                // The end is overwritten on every match. Example: matches spanning 2..4 and then
                // 8..9 leave 2 and 10.
                val firstIndex = first as Ref.IntRef
                if (firstIndex.element == -1) {
                    firstIndex.element = match.range().first
                }

                (second as Ref.IntRef).element = match.range().last + 1
                // The callback's result for every match is the empty string.
                return ""
            }


            18 -> {
                val options = input as NavOptionsConfig
                val controller = second as NavigationController
                // Enter and exit animations are zeroed for every destination; the steps after this
                // apply only when the destination is a graph.
                val anim = options.anim
                anim.enter = 0
                anim.exit = 0
                val destination = first as NavigationDestination
                if (destination is NavigationGraph) {
                    val hierarchy = com.bumptech.glide.c_2.x(destination).iterator()
                    // If any yielded element equals the parent of the current destination, the
                    // branch returns without setting any pop-up target.
                    while (hierarchy.hasNext()) {
                        val ancestor = hierarchy.next() as NavigationDestination
                        val current = controller.currentDestination()
                        if (ancestor == current?.parent) {
                            return Unit
                        }
                    }
                    // Pop up to the last destination of the start-destination chain
                    val startChain = Sequences.generate(controller.graph(), StartDestinationStep.INSTANCE).iterator()
                    // An empty start-destination chain throws NoSuchElementException; otherwise
                    // the loop keeps only the chain's final element.
                    if (!startChain.hasNext()) {
                        throw NoSuchElementException("Sequence is empty.")
                    }
                    var last = startChain.next()
                    while (startChain.hasNext()) {
                        last = startChain.next()
                    }
                    options.popUpToId = (last as NavigationDestination).id
                    // inclusive is first set false and then replaced by the PopUpOptions default,
                    // while saveState is set to true.
                    options.inclusive = false
                    val popUp = PopUpOptions()
                    popUp.saveState = true
                    options.inclusive = popUp.inclusive
                    options.saveState = popUp.saveState
                }
                return Unit
            }

            19 -> {
                val controller = first as NavigationController
                val owner = second as LifecycleOwner
                val observer = controller.lifecycleObserver
                // The observer moves from the previous owner to the new one only when the owner
                // changes; passing the same owner again changes nothing.
                if (owner != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    if (previousOwner != null) {
                        previousOwner.lifecycle.removeObserver(observer)
                    }

                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }

                return SingleDisposable(1)
            }


            20 -> {
                // This branch does no work when invoked and only returns a disposable holding the
                // state and navigator state.
                val state = first as ReadableState
                val navigatorState = second as ComposeNavigatorState
                return PairedDisposable(13, state, navigatorState)
            }


            21 -> {
                val change = input as PointerChange
                val observer = first as SelectionDragObserver
                val position = change.position
                val adjustment = second as SelectionAdjustment
                val manager = observer.manager as SelectionManager
                var handled = false

                // The drag updates the selection only when selection is enabled, the text is
                // non-empty and a state with a layout result exists; false is passed as the third
                // argument of updateSelection.
                if (manager.enabled() && manager.value().text.content.length != 0) {
                    val state = manager.state
                    if (state != null && state.layoutResult() != null) {
                        observer.updateSelection(manager.value(), position, false, adjustment)
                        handled = true
                    }
                }
                // The pointer change is consumed only when the selection was updated, so other
                // drags pass through unconsumed.
                if (handled) {
                    change.consume()
                }

                return Unit
            }



            22 -> {
                val menu = input as MenuBuilder
                val manager = first as SelectionManager
                val editable = manager.editable
                val collapsed = SelectionRange.isCollapsed(manager.value().selection)
                val session = second as MenuSession
                // Items are added in the order 1 to 4, with MenuAction codes 0 to 3. Cut needs a
                // non-collapsed selection and an editable field, while copy needs only the
                // non-collapsed selection; a caret at offset 3 disables both.
                val canCut = !collapsed && editable.value as Boolean
                MenuBuilder.addItem(menu, ContextMenuItem(1), canCut, MenuAction(session, manager, 0))
                MenuBuilder.addItem(menu, ContextMenuItem(2), !collapsed, MenuAction(session, manager, 1))

                // Paste is enabled only when the field is editable, a clipboard exists and its
                // primary clip description reports a text MIME type; a null description counts as
                // false.
                val canPaste = if (editable.value as Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val description: ClipDescription? = (clipboard as AndroidClipboardAccess).manager.primaryClipDescription
                        description?.hasMimeType("text/*") ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
                MenuBuilder.addItem(menu, ContextMenuItem(3), canPaste, MenuAction(session, manager, 2))

                // Select-all is disabled once the selection length equals the text length.
                // Example: text of length 10 selected 0..10.
                val canSelectAll = SelectionRange.length(manager.value().selection) != manager.value().text.content.length
                MenuBuilder.addItem(menu, ContextMenuItem(4), canSelectAll, MenuAction(session, manager, 3))
                return Unit
            }




            23 -> {
                val configuration = input as SemanticsConfiguration
                val scope = second as TaskScope
                val sheet = first as SheetController
                val anchoredState = sheet.anchoredState
                // An invisible sheet gets no actions. A visible one always gets dismiss. When it
                // is half-expanded, expand is added; otherwise collapse is added only if a
                // half-expanded anchor exists, so a sheet without that anchor offers dismiss
                // alone.
                if (sheet.isVisible()) {
                    SemanticsHelpers.dismiss(configuration, SheetAction(sheet, scope, 1))
                    val current = anchoredState.currentState.value
                    val halfExpanded = SheetPosition.HalfExpanded
                    if (current == halfExpanded) {
                        val expand = SheetAction(sheet, scope, 2)
                        configuration.set(SemanticsKeys.expand, LabeledAction(null, expand))
                    } else if (anchoredState.anchors().positions.containsKey(halfExpanded)) {
                        val collapse = SheetAction(sheet, scope, 3)
                        configuration.set(SemanticsKeys.collapse, LabeledAction(null, collapse))
                    }
                }
                return Unit
            }



            24 -> {
                val configuration = input as SemanticsConfiguration
                // The node gets the captured string as its content description and a click action
                // that calls the captured function.
                SemanticsHelpers.setDescription(configuration, first as String)
                val click = FunctionAction(second as () -> Any?, 17)
                configuration.set(SemanticsKeys.click, LabeledAction(null, click))
                return Unit
            }



            25 -> {
                val drawScope = input as DrawSurface
                val strokeWidth = drawScope.toPx(IndicatorSizes.strokeWidth)
                val colorState = first as ReadableState
                val color = (colorState.value as PackedColor).value
                val radius = drawScope.toPx(IndicatorSizes.outerRadius)
                // The ring radius is the outer radius minus half the stroke, so the stroke's outer
                // edge meets the outer radius. Example: outer 10px with a 2px stroke gives radius
                // 9, and the stroke covers 8 to 10.
                val halfStroke = strokeWidth / 2

                CircleDrawing.drawCircle(drawScope, color, radius - halfStroke, 0L, StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108)

                val dotState = second as ReadableState
                // The filled dot is drawn only when the dot size is above zero, in the same
                // colour, at the dot size in pixels minus half the stroke width.
                if (java.lang.Float.compare((dotState.value as DpValue).value, 0.0f) > 0) {
                    CircleDrawing.drawCircle(drawScope, (colorState.value as PackedColor).value, drawScope.toPx((dotState.value as DpValue).value) - halfStroke, 0L, FillStyle.INSTANCE,
                        108)
                }
                return Unit
            }




            26 -> {
                val insets = input as InsetsValue
                val consumer = first as InsetsConsumer
                val source = second as InsetsSource
                // Each call replaces the consumed value with a new combination of the source and
                // the latest insets.
                val combined = CombinedInsets(source, insets)
                consumer.consumed.value = combined
                return Unit
            }


            27 -> {
                val error = input as Throwable?
                val completer = first as FutureCompleter
                // A null error completes the completer with the pending result's value; any other
                // error except cancellation fails it.
                if (error != null) {
                    if (error is CancellationException) {
                        completer.cancelled = true
                        val future = completer.future
                        // The cancelled flag is set in every cancellation case, but the future,
                        // tag and cancellation future are cleared only when cancelling the
                        // delegate, with interruption allowed, returns true.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.fail(error)
                    }
                } else {
                    completer.complete((second as PendingResult).completedValue())
                }
                return Unit
            }
        }

        // The input must be a Number used as an index into the captured list. Example: input 2
        // applies the function to element 2, and an index outside the list throws
        // IndexOutOfBoundsException.
        val index = (input as Number).toInt()
        return (first as ItemFunction).invoke((second as List<*>)[index])
    }
}
