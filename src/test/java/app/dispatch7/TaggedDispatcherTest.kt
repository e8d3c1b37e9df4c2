/*
 * Parses SVG-style path data with TaggedDispatcher.parsePathData into node objects and compares
 * them with the expected nodes, starting each time from a two-float array.
 */
package app.dispatch7

import org.junit.Assert.assertEquals
import org.junit.Test
import vectorpath.CloseNode
import vectorpath.HorizontalToNode
import vectorpath.LineToNode
import vectorpath.MoveToNode
import vectorpath.RelativeLineToNode

class TaggedDispatcherTest {

    private fun parse(data: String): List<Any> = TaggedDispatcher.parsePathData(TaggedDispatcher(FloatArray(2), 0), data)

    @Test
    fun pathDataBecomesNodesWithImplicitLinesAndGrownBuffer() {
        // M with three pairs yields one MoveTo and two LineTos, and -0.5e-3 becomes -0.0005. In
        // l1.25.5, the second dot starts a new number, 0.5.
        assertEquals(
            listOf(MoveToNode(12.345f, -5.0E-4f), LineToNode(3f, 4f), LineToNode(5f, 6f), CloseNode.CLOSE, RelativeLineToNode(1.25f, 0.5f)),
            parse("  M12.345,-0.5e-3 3 4 5 6 z l1.25.5 ")
        )
    }

    @Test
    fun longAndExtremeNumbersMatchTheirDecimalValue() {
        for (text in listOf("1.5e10", "00614705445238962520", "123456789012345678901234", "3.4028235e38", "1e-38", "0.000000000000000000000123")) {
            // Each parsed value must equal Kotlin's own toFloat of the same text, including
            // leading zeros, excess digits and values near the float limits.
            assertEquals(text, HorizontalToNode(text.toFloat()), parse("H$text").single())
        }
    }
}
