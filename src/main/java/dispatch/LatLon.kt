package dispatch

import font.Weight
import graphics.PackedColor
import graphics.ColorConversions
import graphics.ShadowSpec
import locale.Locales
import style.BaselineOffset
import style.Decoration
import style.GeometricTransform
import style.Indent
import units.PackedUnit
import java.util.Locale

/**
 * The savers of a text's styles and annotations: each restores a value from the form a saved state
 * holds. Lists hold a value's parts in order; false or null stands for a part that is not given.
 */
object LatLon {
    /** Restores a saved value ([restore] takes the saved form). */
    class Saver(@JvmField val restore: Function1<*, *>)

    @JvmField
    val paragraphSaver = Saver(SelectorFunction(5))

    @JvmField
    val spanSaver = Saver(SelectorFunction(6))

    @JvmField
    val ttsSaver = Saver(SelectorFunction(2))

    @JvmField
    val urlSaver = Saver(SelectorFunction(3))

    @JvmField
    val clickableSaver = Saver(SelectorFunction(4))

    @JvmField
    val lineHeightSaver = Saver(SelectorFunction(0))

    /** A text size saved as [value, unit type]. */
    @JvmField
    val unitSaver = Saver { saved: Any? ->
        val list = saved as List<*>
        val value = list[0] as Float
        val type = (list[1] as Number).toLong()
        PackedUnit(type or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL))
    }

    /** A link saved as [url, styles]. */
    @JvmField
    val linkSaver = Saver { saved: Any? ->
        val list = saved as List<*>
        LinkUrl(list[0] as String, restoreOrNull(linkStylesSaver, list[1]) as LinkStyles?)
    }

    /** Link styles saved as [style, focused, hovered, pressed]. */
    @JvmField
    val linkStylesSaver = Saver { saved: Any? ->
        val list = saved as List<*>
        LinkStyles(
            restoreOrNull(spanSaver, list[0]) as SpanAttributes?,
            restoreOrNull(spanSaver, list[1]) as SpanAttributes?,
            restoreOrNull(spanSaver, list[2]) as SpanAttributes?,
            restoreOrNull(spanSaver, list[3]) as SpanAttributes?
        )
    }

    /** An indent saved as [first line, rest], each a saved text size. */
    @JvmField
    val indentSaver = Saver { saved: Any? ->
        val list = saved as List<*>
        Indent(
            (restoreOrNull(unitSaver, list[0]) as PackedUnit).packed,
            (restoreOrNull(unitSaver, list[1]) as PackedUnit).packed
        )
    }

    /** A font weight saved as its Int. */
    @JvmField
    val fontWeightSaver = Saver { saved: Any? -> Weight(saved as Int) }

    /** A baseline shift saved as its Float. */
    @JvmField
    val baselineShiftSaver = Saver { saved: Any? -> BaselineOffset(saved as Float) }

    /** A transform saved as [scaleX, skewX]. */
    @JvmField
    val transformSaver = Saver { saved: Any? ->
        val list = saved as List<*>
        GeometricTransform(list[0] as Float, list[1] as Float)
    }

    /** Locales saved as a list of language tags. */
    @JvmField
    val localeListSaver = Saver { saved: Any? ->
        Locales((saved as List<*>).map { Locale.forLanguageTag(it as String) })
    }

    /** A decoration saved as its mask. */
    @JvmField
    val decorationSaver = Saver { saved: Any? -> Decoration(saved as Int) }

    /** A shadow saved as [colour (false: none given, else ARGB), packed offset, blur radius]. */
    @JvmField
    val shadowSaver = Saver { saved: Any? ->
        val list = saved as List<*>
        val color = if (list[0] == false) PackedColor.unspecified else ColorConversions.fromArgb(list[0] as Int)
        ShadowSpec(color, (list[1] as Number).toLong(), list[2] as Float)
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreOrNull(saver: Saver, saved: Any?): Any? =
        if (saved == false || saved == null) null else (saver.restore as Function1<Any, Any?>).invoke(saved)
}
