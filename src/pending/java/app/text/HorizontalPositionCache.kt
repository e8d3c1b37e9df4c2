/*
 * Caches one float under an int key. The source is either a TextLayoutState or a suspend function,
 * depending on the constructor. getHorizontalPosition needs the layout source and accumulate needs
 * the function, so calling the other method fails its cast. Position lookups return the cached
 * value when the key matches. Otherwise they ask the layout and store the result only when
 * topLeft2Bottom is true.
 */
package app.text

import u3.LayoutHelper
import u3.TextLayoutState

internal class HorizontalPositionCache {
    private val source: Any
    private var cachedKey: Int
    private var cachedValue: Float = 0f

    constructor(cachedKey: Int, source: suspend (Float) -> Float) {
        this.cachedKey = cachedKey
        this.source = source
    }

    constructor(textLayoutState: TextLayoutState) {
        source = textLayoutState
        // A key of -1 can never equal 4·i plus 0–3 for any non-negative offset, so the first
        // lookup always goes to the layout.
        cachedKey = -1
    }

    fun getHorizontalPosition(i: Int, upstream: Boolean, topLeft2Bottom: Boolean, clamp: Boolean): Float {
        val textLayoutState = source as TextLayoutState
        var boolean2 = false

        if (upstream) {
            val lineIndex = LayoutHelper.getLineForOffset(textLayoutState.layout, i, upstream)
            val lineStart = textLayoutState.layout.getLineStart(lineIndex)
            val lineEnd = textLayoutState.getLineEnd(lineIndex)
            // Line-edge detection happens only for upstream queries; otherwise boolean2 stays
            // false.
            boolean2 = (i == lineStart || i == lineEnd)
        }

        val startX = (i shl 2) // Bitwise shift left by 2

        // The low two bits of the key tell which query was made and whether the offset sits on a line edge
        val minValue = if (clamp) (if (boolean2) 0 else 1) else (if (boolean2) 2 else 3)
        // For example, offset 5 with clamp true and not on a line edge gives key 20 + 1 = 21.
        val boolean3 = (startX + minValue) == this.cachedKey

        if (boolean3) {
            return this.cachedValue
        } else {
            val horizontalPosition = if (clamp) {
                textLayoutState.getPrimaryHorizontal(i, upstream)
            } else {
                textLayoutState.getSecondaryHorizontal(i, upstream)
            }

            // Results are cached only when this flag is true; otherwise the old key and value
            // stay.
            if (topLeft2Bottom) {
                this.cachedValue = horizontalPosition
                this.cachedKey = startX + minValue
            }
            return horizontalPosition
        }
    }

    suspend fun accumulate(value: Float) {
        val result = (source as suspend (Float) -> Float).invoke(value)
        // The sum starts from the cached value, which is 0 after the function constructor.
        this.cachedValue += result
    }
}
