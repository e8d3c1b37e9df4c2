/*
 * Connects a text field to the Android input method. startInput, stopInput and the keyboard calls
 * do not act at once: each one queues a TextInputCommand in requests, and while pendingRunnable is
 * null it submits one TaskDispatcher to an executor built on the Choreographer. updateState stores
 * the new value, pushes it into the input connections that are still reachable, clears the layout
 * snapshot held by wrapper, and then tells the InputMethodManager to update the selection or
 * restart input. updateTextLayoutResult fills that snapshot under the wrapper's lock.
 */
package app.input

import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.platform.AndroidComposeView
import collection.CommandQueue
import com.belrorix.camerakit.internal.xe_2
import extraction.ExtractedTexts
import geometry.FloatRect
import app.camera2.TaskDispatcher
import app.font.FocusBinding
import lambdas.SessionInitializer
import layout.RootTransform
import textmodel.TextLayoutResult
import textmodel.TextRange
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class TextInputSession(val view: View, composeView: AndroidComposeView) : PlatformTextInput {
    /**
     * Set true by the four-argument startInput and false by stopInput; the no-argument startInput
     * leaves it unchanged.
     */
    var inputStarted: Boolean = false
    var focusedRect: Rect? = null
    /**
     * A new task is scheduled only while this is null, so commands sent in quick succession share
     * one dispatch.
     */
    var pendingRunnable: TaskDispatcher? = null
    val binding: FocusBinding
    val executor: xe_2
    var onEditCommand: (List<EditCommand>) -> Unit
    var onImeActionPerformed: (ImeAction) -> Unit
    var textFieldValue: TextFieldValue
    var imeOptions: ImeOptions
    /**
     * Connections are held weakly, so a collected one returns null from get() and is skipped.
     */
    val connections: ArrayList<WeakReference<RecordingConnection>>
    /**
     * Created with LazyThreadSafetyMode.NONE, so the first access is not synchronized and should
     * happen on a single thread.
     */
    val lazyState: Any
    val wrapper: CursorAnchorController
    val requests: CommandQueue

    init {
        val focusBinding = FocusBinding(this.view)
        val choreographer: Choreographer = Choreographer.getInstance()
        val choreographerExecutor = xe_2(choreographer, 1)
        this.binding = focusBinding
        this.executor = choreographerExecutor
        this.onEditCommand = SelectionLambda.MODE_TWO
        this.onImeActionPerformed = SelectionLambda.MODE_THREE
        this.textFieldValue = TextFieldValue("", TextRange.ZERO)
        this.imeOptions = ImeOptions.DEFAULT
        this.connections = ArrayList()
        this.lazyState = lazy(LazyThreadSafetyMode.NONE, SessionInitializer(this, 26))
        this.wrapper = CursorAnchorController(composeView, this.binding)
        // Starts with room for 16 queued commands.
        this.requests = CommandQueue(arrayOfNulls<TextInputCommand>(16))
    }

    override fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    ) {
        // The value and the callbacks are stored before the command is queued, so they are in
        // place when the dispatched task runs.
        this.inputStarted = true
        this.textFieldValue = value
        this.imeOptions = imeOptions
        this.onEditCommand = onEditCommand
        this.onImeActionPerformed = onImeActionPerformed
        sendInputCommand(TextInputCommand.StartInput)
    }

    override fun updateTextLayoutResult(
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
        layoutResult: TextLayoutResult,
        transform: RootTransform,
        innerBounds: FloatRect,
        decorationBounds: FloatRect
    ) {
        val anchor = this.wrapper
        synchronized(anchor.lock) {
            anchor.value = value
            anchor.offsetMapping = offsetMapping
            anchor.layoutResult = layoutResult
            anchor.toRootTransform = transform
            anchor.innerBounds = innerBounds
            anchor.decorationBounds = decorationBounds
            // The new snapshot is always stored, but an update is sent only when monitoring is on
            // or an update is already pending.
            if (anchor.monitoring || anchor.pendingUpdate) {
                anchor.sendUpdate()
            }
        }
    }

    override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        val selectionChanged = !(this.textFieldValue.selection == newValue.selection &&
            this.textFieldValue.composition == newValue.composition)
        this.textFieldValue = newValue
        val size = this.connections.size
        for (index in 0 until size) {
            val connection = this.connections[index].get()
            if (connection != null) {
                connection.value = newValue
            }
        }
        // The layout snapshot describes the old value, so it is cleared; the transform becomes the
        // MODE_ZERO no-op rather than null.
        val anchor = this.wrapper
        synchronized(anchor.lock) {
            anchor.value = null
            anchor.offsetMapping = null
            anchor.layoutResult = null
            anchor.toRootTransform = SelectionLambda.MODE_ZERO
            anchor.innerBounds = null
            anchor.decorationBounds = null
        }
        if (oldValue == newValue) {
            if (selectionChanged) {
                val selectionStart = newValue.selection.start
                val selectionEnd = newValue.selection.end
                val compositionStart = this.textFieldValue.composition?.start ?: -1
                val compositionEnd = this.textFieldValue.composition?.end ?: -1
                binding.imm.value.updateSelection(
                    binding.view, selectionStart, selectionEnd, compositionStart, compositionEnd
                )
                return
            }
        } else {
            // The editor has to restart when the text changed or only the composition moved
            if (oldValue != null && (oldValue.annotatedString.text != newValue.annotatedString.text ||
                    oldValue.selection == newValue.selection && oldValue.composition != newValue.composition)
            ) {
                // Example: old text "ab" and new text "abc" restarts input. A null oldValue never
                // restarts and goes to the per-connection update instead.
                binding.imm.value.restartInput(binding.view)
                return
            }
            val count = this.connections.size
            for (index in 0 until count) {
                val connection = this.connections[index].get()
                if (connection != null) {
                    val current = this.textFieldValue
                    if (connection.active) {
                        connection.value = current
                        if (connection.monitorExtractedText) {
                            val token = connection.extractedTextToken
                            val text: ExtractedText = ExtractedTexts.fromValue(current)
                            binding.imm.value.updateExtractedText(binding.view, token, text)
                        }
                        // -1 marks that there is no composition.
                        val compositionStart = current.composition?.start ?: -1
                        val compositionEnd = current.composition?.end ?: -1
                        val selectionStart = current.selection.start
                        val selectionEnd = current.selection.end
                        binding.imm.value.updateSelection(
                            binding.view, selectionStart, selectionEnd, compositionStart, compositionEnd
                        )
                    }
                }
            }
        }
    }

    override fun notifyFocusedRect(bounds: FloatRect) {
        // Each edge is rounded to the nearest pixel, with halves rounded up. For example, a left
        // edge of 10.5 becomes 11 and 10.4 becomes 10.
        this.focusedRect = Rect(
            bounds.left.roundToInt(),
            bounds.top.roundToInt(),
            bounds.right.roundToInt(),
            bounds.bottom.roundToInt()
        )
        // The view is asked to scroll the rect into view only while no connection is registered.
        // It receives a copy, so the stored rect cannot be changed through it.
        if (this.connections.isEmpty()) {
            val rect = this.focusedRect
            if (rect != null) {
                view.requestRectangleOnScreen(Rect(rect))
            }
        }
    }

    override fun stopInput() {
        this.inputStarted = false
        // Putting no-op callbacks in place means edit commands or IME actions that arrive after
        // stopping are discarded.
        this.onEditCommand = SelectionLambda.MODE_FOUR
        this.onImeActionPerformed = SelectionLambda.MODE_FIVE
        this.focusedRect = null
        sendInputCommand(TextInputCommand.StopInput)
    }

    override fun hideSoftwareKeyboard() {
        sendInputCommand(TextInputCommand.HideKeyboard)
    }

    override fun startInput() {
        sendInputCommand(TextInputCommand.StartInput)
    }

    override fun showSoftwareKeyboard() {
        sendInputCommand(TextInputCommand.ShowKeyboard)
    }

    fun sendInputCommand(request: TextInputCommand) {
        this.requests.add(request)
        if (this.pendingRunnable == null) {
            val runnable = TaskDispatcher(this, 6)
            this.executor.execute(runnable)
            this.pendingRunnable = runnable
        }
    }
}
