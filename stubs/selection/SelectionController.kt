// Stand-in for the UI toolkit's text field selection manager (Compose is a renderer and is not
// rebuilt), under the name the app's code calls: the text, its selection (packed as in
// textrange.TextRanges) and the handles shown.
package selection

import layout.TextLayout
import textinput.HandleMode
import textrange.TextRanges

class SelectionController(@JvmField var text: CharSequence) {
    @JvmField
    var selection: Long = 0L

    @JvmField
    var handleMode: HandleMode = HandleMode.None

    fun setHandleMode(mode: HandleMode) {
        handleMode = mode
    }

    companion object {
        /**
         * Moves the dragged handle (the start one when isStartHandle) to the character under
         * position, lets adjustment widen the result, stores it and gives it back.
         */
        @JvmStatic
        fun updateSelection(
            controller: SelectionController, layout: TextLayout, position: Long, isStartHandle: Boolean,
            isTouchBased: Boolean, adjustment: SelectionAdjustment, isDragging: Boolean
        ): Long {
            val offset = layout.offsetAt(position).coerceIn(0, controller.text.length)
            val start = (controller.selection shr 32).toInt()
            val end = (controller.selection and 0xffffffffL).toInt()
            val raw = if (isStartHandle) TextRanges.pack(offset, end) else TextRanges.pack(start, offset)
            controller.selection = adjustment.adjust(controller.text, raw)
            return controller.selection
        }
    }
}
