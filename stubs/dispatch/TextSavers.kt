// Stand-ins for Compose's text savers and the values they save, under the minified names the app's
// code imports (Compose is not on the class path). A saver turns a value into something a saved
// state can hold; packed values are saved as their Long, anything else as it is.
package dispatch

import app.graphics.ColorValue
import app.saveable.MapHolder
import app.units.UnitValue
import geometry.OffsetValue

/** Turns a value into a form a saved state can hold. */
fun interface ValueSaver {
    fun save(scope: MapHolder, value: Any): Any?
}

/** A value with a tag, saved as the tag and the saved value. */
class TaggedValue(@JvmField val tag: String, @JvmField val item: Any?)

/** A value with a style, saved as the value and the saved style. */
class StyledValue(@JvmField val value: Any?, @JvmField val style: Any?)

/** One styled range of a text. */
class RangeEntry

/** A text range: its start in the high and its end in the low 32 bits. */
class PackedRange(@JvmField val packed: Long)

object CoroutineFinalizer {
    /** Saves [value] with [saver]; null stays null. */
    @JvmStatic
    fun save(value: Any?, saver: ValueSaver, scope: MapHolder): Any? =
        if (value == null) null else saver.save(scope, value)

    private val asIs = ValueSaver { _, value -> value }

    @JvmField
    val itemSaver: ValueSaver = asIs

    @JvmField
    val styleSaver: ValueSaver = asIs

    @JvmField
    val rangeSaver: ValueSaver = asIs

    @JvmField
    val unitSaver = ValueSaver { _, value -> (value as UnitValue).packed }

    @JvmField
    val colorSaver = ValueSaver { _, value -> (value as ColorValue).value }

    @JvmField
    val offsetSaver = ValueSaver { _, value -> (value as OffsetValue).packedValue }
}
