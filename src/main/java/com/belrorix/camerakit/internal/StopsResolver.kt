/*
 * StopsResolver is one class behind several interfaces, and its behaviour is chosen by the fixed
 * kindId and the mutable integer extra rather than by subclasses. apply finds a ViewStub in a map
 * or a view by id. createEffect builds a cleared message picked by extra, and the timing overrides
 * return constants or values derived from extra. parse turns a flat list of JSON numbers into
 * GradientStops, merging colour stops with trailing opacity stops. extra is shared state: parse
 * reads it as the colour-stop count, treats -1 as "infer", and may overwrite it, so a later call
 * on the same instance sees the value left by an earlier parse.
 */
package com.belrorix.camerakit.internal

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewStub
import spec.Frame
import animation.Timeline
import card.CardBrand
import checks.Checks
import color.ColorMath
import com.cytatro.R
import decoder.Decoder
import gradient.GradientStops
import app.json.JsonReader
import mathutil.FloatMath
import app.shape.ValueParser
import strings.ErrorReporter
import app.payment3.BlankRequiredValidation
import app.payment3.ConditionalValidation
import app.payment3.FalseOption
import app.payment3.FieldValidation
import app.payment3.ResourceStringValidation
import app.payment3.TrueOption

/**
 * The branch each method takes depends only on kindId and extra, both of which are set by
 * whichever constructor was used.
 */
class StopsResolver : Combiner, Timeline, ValueParser, Decoder {

    /**
     * kindId is fixed at construction; apply treats 1 as a ViewStub map lookup and every other
     * value as a view-tree lookup.
     */
    @JvmField
    val kindId: Int

    /**
     * extra's meaning depends on the caller: a map key or view id in apply, a message selector in
     * createEffect, a count or duration in the timing methods, and the colour-stop count in parse.
     */
    @JvmField
    var extra: Int = 0

    /**
     * Both values are stored as given, with no range check.
     */
    constructor(value: Int, kindId: Int) {
        this.kindId = kindId
        extra = value
    }

    /**
     * kindId is always 10 here; a negative segmentCount fails in Checks.requireNonNegative before
     * extra is assigned.
     */
    constructor(segmentCount: Int) {
        kindId = 10
        Checks.requireNonNegative(segmentCount, "Margin must be non-negative")
        extra = segmentCount
    }

    override fun apply(value: Any?): Any {
        return when (kindId) {
            1 -> {
                // The unchecked cast throws ClassCastException for a non-Map, and the lookup boxes
                // extra, so the map's keys must be Integers.
                val inflated = value as Map<*, *>
                // A missing key and a null entry both end in the IllegalStateException that names
                // the index.
                inflated[extra] as ViewStub?
                    ?: throw IllegalStateException("ViewStub with index = $extra doesn't exist.")
            }
            else -> {
                // Every kindId other than 1 expects a View root and searches it for the id held in
                // extra.
                val root = value as View
                // A lookup that throws is treated like a missing view and yields
                // EmptyObservable.INSTANCE.
                val found = try {
                    root.findViewById<View?>(extra)
                } catch (e: Exception) {
                    null
                }
                // A found view is wrapped with Observable3.just.
                found?.let(Observable3::just) ?: EmptyObservable.INSTANCE
            }
        }
    }

    /**
     * Always reports disabled, whatever the fields hold.
     */
    override fun isEnabled(): Boolean = false

    // Creates a cleared message of the type selected by extra.
    fun createEffect(): NanoMessage = when (extra) {
        // Each branch returns a new instance with its fields emptied, and every builder-style
        // branch ends by setting unknownFields to null and memoizedSize to -1; only extra values 0
        // through 27 are handled, and any other value throws AssertionError.
        0 -> NoneEffect()
        1 -> ItemListMessage()
        2 -> SpanEffect().apply {
            flags = 0
            names = EmptyArrays.EMPTY_STRINGS
            values = EmptyArrays.EMPTY_VALUES
            // defaultNames and names end up pointing at the same shared empty array.
            defaultNames = names
            enabled = false
            visible = false
            persistent = false
            unknownFields = null
            memoizedSize = -1
        }
        3 -> MultiFieldMessage(1).apply {
            items = ValueEntry.emptyArray()
            // Inside apply the receiver's members are searched first, so this assigns the
            // message's own extra, not StopsResolver.extra, which stays unchanged.
            extra = null
            unknownFields = null
            memoizedSize = -1
        }
        4 -> FadeEffect()
        5 -> RepeatedMessage(1).apply {
            entries = ValueEntry.emptyArray()
            unknownFields = null
            memoizedSize = -1
        }
        6 -> RepeatedFieldValue(3).apply {
            value = EmptyArrays.EMPTY_VALUES
            unknownFields = null
            memoizedSize = -1
        }
        7 -> RepeatedFieldValue(4).apply {
            // The shared empty array is created once under the common lock
            if (NestedEntry.cachedEmptyArray == null) {
                // The outer null check skips the lock once the array exists, and the inner check
                // stops two threads that both saw null from each creating one.
                synchronized(LazyInit.LOCK) {
                    if (NestedEntry.cachedEmptyArray == null) {
                        NestedEntry.cachedEmptyArray = emptyArray<NestedEntry>()
                    }
                }
            }
            // Every instance built by this branch gets the same cached array.
            value = NestedEntry.cachedEmptyArray
            unknownFields = null
            memoizedSize = -1
        }
        8 -> FieldSetParser(1, false).apply {
            unknownFields = null
            memoizedSize = -1
        }
        9 -> BytesMessage(1).apply {
            presenceBits = 0
            data = EmptyArrays.EMPTY_BYTES
            unknownFields = null
            memoizedSize = -1
        }
        // The LabelMessage branches (10, 15, 17, 23, 24, 25, 26) clear the same fields and differ
        // only in the constructor argument.
        10 -> LabelMessage(8).apply {
            flags = 0
            label = ""
            unknownFields = null
            memoizedSize = -1
        }
        // Differs from branch 9 only in the constructor argument, 0 instead of 1.
        11 -> BytesMessage(0).apply {
            presenceBits = 0
            data = EmptyArrays.EMPTY_BYTES
            unknownFields = null
            memoizedSize = -1
        }
        12 -> MultiFieldMessage(0).apply {
            extra = null
            items = ValueEntry.emptyArray()
            unknownFields = null
            memoizedSize = -1
        }
        13 -> RepeatedFieldValue(1).apply {
            value = null
            unknownFields = null
            memoizedSize = -1
        }
        14 -> TaggedMessage(0).apply {
            flags = 0
            tag = ""
            label = ""
            code = 0
            unknownFields = null
            memoizedSize = -1
        }
        15 -> LabelMessage(1).apply {
            flags = 0
            label = ""
            unknownFields = null
            memoizedSize = -1
        }
        16 -> TextEffect(1).apply {
            presence = 0
            firstValue = ""
            secondValue = ""
            unknownFields = null
            memoizedSize = -1
        }
        17 -> LabelMessage(3).apply {
            flags = 0
            label = ""
            unknownFields = null
            memoizedSize = -1
        }
        18 -> Message2(0).apply {
            flags = 0
            values = EmptyArrays.EMPTY_VALUES
            text = ""
            unknownFields = null
            memoizedSize = -1
        }
        19 -> RepeatedMessage(0).apply {
            entries = ValueEntry.emptyArray()
            unknownFields = null
            memoizedSize = -1
        }
        20 -> OptionsMessage(3).apply {
            flags = 0
            options = TaggedMessage.emptyArray()
            names = EmptyArrays.EMPTY_STRINGS
            code = 0
            unknownFields = null
            memoizedSize = -1
        }
        21 -> FieldSetParser(0, false).apply {
            unknownFields = null
            memoizedSize = -1
        }
        22 -> OptionsMessage(2).apply {
            flags = 0
            options = ""
            names = null
            code = 0
            unknownFields = null
            memoizedSize = -1
        }
        23 -> LabelMessage(2).apply {
            flags = 0
            label = ""
            unknownFields = null
            memoizedSize = -1
        }
        24 -> LabelMessage(4).apply {
            flags = 0
            label = ""
            unknownFields = null
            memoizedSize = -1
        }
        25 -> LabelMessage(5).apply {
            flags = 0
            label = ""
            unknownFields = null
            memoizedSize = -1
        }
        26 -> LabelMessage(9).apply {
            flags = 0
            label = ""
            unknownFields = null
            memoizedSize = -1
        }
        27 -> RepeatedFieldValue(2).apply {
            value = null
            unknownFields = null
            memoizedSize = -1
        }
        else -> throw AssertionError()
    }

    /**
     * Only 0, 1, 2, 3 and 23 pass; any other value throws IllegalArgumentException from require,
     * and extra is left unchanged.
     */
    fun setEnvironment(value: Int) {
        require(value == 0 || value == 2 || value == 1 || value == 23 || value == 3) {
            "Invalid environment value $value"
        }
        extra = value
    }

    /**
     * Ignores previous, start and end and hands back current.
     */
    override fun blendFrames(previous: Long, start: Frame?, end: Frame?, current: Frame): Frame = current

    override fun getResourceId(item: Context, value: String, first: Boolean): Int = 0

    override fun getDurationMillis(): Int = 0

    /**
     * Returns extra whatever the context and string are.
     */
    override fun getItemCount(item: Context, value: String): Int = extra

    override fun getDurationSeconds(): Int = extra

    /**
     * The Int from getDurationSeconds is multiplied by a Long, so the product is computed in Long:
     * extra = 3 gives 3,000,000.
     */
    override fun getDurationNanos(previous: Frame, current: Frame?, start: Frame?): Long = getDurationSeconds() * 1000000L

    /**
     * The threshold is extra × 1,000,000 in Long: with extra = 2, 1,500,000 selects start and
     * 2,000,000 selects current; end is never returned.
     */
    override fun selectFrame(durationNanos: Long, start: Frame, current: Frame, end: Frame): Frame = if (durationNanos < extra * 1000000L) start else current

    /**
     * Always returns end.
     */
    override fun pickFrame(start: Frame, current: Frame, end: Frame): Frame = end

    /**
     * Input is extra groups of four numbers (position, red, green, blue, each channel in 0..1),
     * optionally followed by (position, opacity) pairs; colour-stop positions are expected in
     * ascending order because they are binary-searched later.
     */
    override fun parse(reader: JsonReader, value: Float): Any {
        val data = ArrayList<Float>()
        var wrapped = false
        val nextType = reader.peek()
        // When peek reports type 1, the numbers are enclosed in an array that is opened here and
        // closed after reading; otherwise they are read from the current position.
        if (nextType == 1) {
            reader.beginArray()
            wrapped = true
        }
        while (reader.hasNext()) {
            data.add(reader.nextDouble().toFloat())
        }
        // A single four-value stop starting at 1.0 becomes two identical colour stops: [1, .2, .4,
        // .6] turns into [0, .2, .4, .6, 1, .2, .4, .6], and extra is set to 2.
        if (data.size == 4 && data[0] == 1.0f) {
            data[0] = 0.0f
            data.add(1.0f)
            data.add(data[1])
            data.add(data[2])
            data.add(data[3])
            extra = 2
        }
        // endArray is called only when beginArray was, which keeps the reader's nesting balanced.
        if (wrapped) {
            reader.endArray()
        }
        // -1 means the count is inferred, e.g. 10 values give 2 colour stops with 2 values left
        // over for opacity; the result is written into extra, so later calls reuse it.
        if (extra == -1) {
            extra = data.size / 4
        }
        // data must hold at least extra × 4 values, or the read loop throws
        // IndexOutOfBoundsException.
        val positions = FloatArray(extra)
        val stopColors = IntArray(extra)
        var red = 0
        var green = 0
        var stopIndex = 0
        val dataLength = extra * 4
        while (stopIndex < dataLength) {
            val pointIndex = stopIndex / 4
            val dataPoint = data[stopIndex].toDouble()
            when (stopIndex % 4) {
                0 -> if (pointIndex > 0) {
                    val previousPosition = positions[pointIndex - 1]
                    val currentPosition = dataPoint.toFloat()
                    // When a position is not above the stored previous one, 0.01 is added to the
                    // raw value, so 0.3 after 0.5 becomes 0.31.
                    positions[pointIndex] = if (previousPosition >= currentPosition) currentPosition + 0.01f else currentPosition
                } else {
                    positions[pointIndex] = dataPoint.toFloat()
                }
                // Channels are scaled to 0..255 and truncated, so 0.5 gives 127.
                1 -> red = (dataPoint * 255.0).toInt()
                2 -> green = (dataPoint * 255.0).toInt()
                // The blue slot completes the stop with full alpha, using the red and green held
                // from the two preceding slots.
                3 -> stopColors[pointIndex] = Color.argb(255, red, green, (dataPoint * 255.0).toInt())
            }
            stopIndex++
        }
        val stops = GradientStops(positions, stopColors)
        // With no trailing pairs, the colour stops are returned fully opaque.
        if (data.size <= dataLength) {
            return stops
        }
        // dataLength is a multiple of 4, so in the next loop even absolute indices are opacity
        // positions and odd ones are opacities.
        val alphaStops = (data.size - dataLength) / 2
        val alphaPositions = FloatArray(alphaStops)
        val alphaValues = FloatArray(alphaStops)
        var alphaIndex = 0
        var dataIndex = dataLength
        while (dataIndex < data.size) {
            if (dataIndex % 2 == 0) {
                alphaPositions[alphaIndex] = data[dataIndex]
            } else {
                alphaValues[alphaIndex] = data[dataIndex]
                alphaIndex++
            }
            dataIndex++
        }
        var combinedPositions = stops.positions
        // With no colour stops, the opacity positions are used directly.
        if (combinedPositions.isEmpty()) {
            combinedPositions = alphaPositions
        } else if (alphaStops != 0) {
            // Merge colour and opacity stop positions in order, dropping duplicates
            val merged = FloatArray(combinedPositions.size + alphaStops)
            // mergedSize counts the duplicate positions that are dropped.
            var mergedSize = 0
            var colorIndex = 0
            var alphaCursor = 0
            var alphaMergeIndex = 0
            while (alphaMergeIndex < merged.size) {
                val colorPositionExists = colorIndex < combinedPositions.size
                val colorPrevPosition = if (colorPositionExists) combinedPositions[colorIndex] else Float.NaN
                val nextAlphaPosition = if (alphaCursor < alphaStops) alphaPositions[alphaCursor] else Float.NaN
                // Comparisons with NaN are false, so an exhausted side never wins; once both sides
                // run out, the remaining slots take NaN, and copyOf trims them off: colour [0, 1]
                // with opacity [0, 0.5, 1] fills [0, 0.5, 1, NaN, NaN] and is trimmed to [0, 0.5,
                // 1].
                if (nextAlphaPosition.isNaN() || colorPrevPosition < nextAlphaPosition) {
                    merged[alphaMergeIndex] = colorPrevPosition
                    colorIndex++
                } else if (colorPrevPosition.isNaN() || nextAlphaPosition < colorPrevPosition) {
                    merged[alphaMergeIndex] = nextAlphaPosition
                    alphaCursor++
                } else {
                    merged[alphaMergeIndex] = colorPrevPosition
                    colorIndex++
                    alphaCursor++
                    mergedSize++
                }
                alphaMergeIndex++
            }
            combinedPositions = if (mergedSize != 0) merged.copyOf(merged.size - mergedSize) else merged
        }
        val resultColors = IntArray(combinedPositions.size)
        for (mergedIndex in combinedPositions.indices) {
            val candidate = combinedPositions[mergedIndex]
            // binarySearch returns the index of an exact match, or −(insertion point) − 1 when
            // there is none.
            val colorIndex = positions.binarySearch(candidate)
            var alphaIndex2 = alphaPositions.binarySearch(candidate)
            val color = if (colorIndex >= 0 && alphaIndex2 <= 0) {
                // On a colour stop: keep its colour and interpolate the opacity
                val stopColor = stopColors[colorIndex]
                // With a single opacity stop, or a position at or before the first one, the first
                // opacity is used as it is.
                if (alphaStops < 2 || candidate <= alphaPositions[0]) {
                    Color.argb((alphaValues[0] * 255.0f).toInt(), Color.red(stopColor), Color.green(stopColor), Color.blue(stopColor))
                } else {
                    var resolvedColor: Int? = null
                    var alphaStop = 1
                    while (alphaStop < alphaStops) {
                        val position = alphaPositions[alphaStop]
                        // Walks forward to the first opacity stop at or after the candidate,
                        // stopping at the last stop if none qualifies.
                        if (position < candidate && alphaStop != alphaStops - 1) {
                            alphaStop++
                            continue
                        }
                        // The blend fraction is (candidate − previous) / (position − previous): a
                        // candidate of 0.5 between stops at 0 and 1 gives 0.5.
                        val opacity = if (position <= candidate) {
                            alphaValues[alphaStop]
                        } else {
                            val blendPrevPosition = alphaPositions[alphaStop - 1]
                            FloatMath.lerp(
                                alphaValues[alphaStop - 1],
                                alphaValues[alphaStop],
                                (candidate - blendPrevPosition) / (position - blendPrevPosition)
                            )
                        }
                        resolvedColor = Color.argb(
                            (opacity * 255.0f).toInt(),
                            Color.red(stopColor),
                            Color.green(stopColor),
                            Color.blue(stopColor)
                        )
                        break
                    }
                    resolvedColor ?: throw IllegalArgumentException("Unreachable code.")
                }
            } else {
                // Between colour stops: interpolate the colour and take the opacity of this stop
                if (alphaIndex2 < 0) {
                    // Turns the insertion point into an index, so opacity positions [0, 1] with
                    // candidate 0.5 give −2 → 1, the next opacity stop, with no interpolation.
                    alphaIndex2 = -(alphaIndex2 + 1)
                }
                val opacity = alphaValues[alphaIndex2]
                // With fewer than two colour stops, or a candidate on the first colour position,
                // stopColors[0] is returned unchanged, at full alpha.
                if (extra >= 2 && candidate != positions[0]) {
                    var resolvedColor: Int? = null
                    var colorStop = 1
                    while (colorStop < extra) {
                        val position = positions[colorStop]
                        if (position < candidate && colorStop != extra - 1) {
                            colorStop++
                            continue
                        }
                        // A candidate at or past the last colour position takes that last colour.
                        if (colorStop == extra - 1 && candidate >= position) {
                            resolvedColor = Color.argb(
                                (opacity * 255.0f).toInt(),
                                Color.red(stopColors[colorStop]),
                                Color.green(stopColors[colorStop]),
                                Color.blue(stopColors[colorStop])
                            )
                            break
                        }
                        val blendPrevPosition = positions[colorStop - 1]
                        // Colour stops at 0 and 1 with a candidate of 0.25 give a blend fraction
                        // of 0.25 between the two neighbouring colours.
                        val blended = ColorMath.blend(
                            stopColors[colorStop - 1],
                            (candidate - blendPrevPosition) / (position - blendPrevPosition),
                            stopColors[colorStop]
                        )
                        resolvedColor = Color.argb(
                            (opacity * 255.0f).toInt(),
                            Color.red(blended),
                            Color.green(blended),
                            Color.blue(blended)
                        )
                        break
                    }
                    resolvedColor ?: throw IllegalArgumentException("Unreachable code.")
                } else {
                    stopColors[0]
                }
            }
            resultColors[mergedIndex] = color
        }
        // The returned stops use the merged positions, one resolved colour for each.
        return GradientStops(combinedPositions, resultColors)
    }

    companion object {
        /**
         * Checks run in order: empty text gives BlankRequiredValidation.DEFAULT; an Unknown brand
         * gives TrueOption only on an exact cvcLength match and FalseOption otherwise; other
         * brands give TrueOption on an exact match, FalseOption for any length in
         * brand.cvcLengths, ConditionalValidation when shorter, and ResourceStringValidation when
         * longer or when maxCvcLength is −1.
         */
        @JvmStatic
        fun validateCvc(brand: CardBrand, cvcText: String, cvcLength: Int): FieldValidation {
            // True whenever the brand's maxCvcLength is anything other than −1.
            val isCvcLengthValid = brand.maxCvcLength() != -1
            return when {
                cvcText.isEmpty() -> BlankRequiredValidation.DEFAULT
                brand == CardBrand.Unknown -> when (cvcText.length) {
                    cvcLength -> TrueOption.INSTANCE
                    else -> FalseOption.INSTANCE
                }
                isCvcLengthValid && cvcText.length == cvcLength -> TrueOption.INSTANCE
                // Runs after the exact-match check, so with cvcLengths [3, 4] and cvcLength 3,
                // four digits give FalseOption.
                isCvcLengthValid && brand.cvcLengths.contains(cvcText.length) -> FalseOption.INSTANCE
                isCvcLengthValid && cvcText.length < cvcLength -> ConditionalValidation(R.string.stripe_invalid_cvc)
                isCvcLengthValid && cvcText.length > cvcLength -> ResourceStringValidation(R.string.stripe_invalid_cvc, 6, null)
                else -> ResourceStringValidation(R.string.stripe_invalid_cvc, 6, null)
            }
        }
    }

    /**
     * kindId takes durationMillis, and extra keeps its initial value of 0.
     */
    constructor(specs: Char, durationMillis: Int) {
        kindId = durationMillis
    }

    /**
     * kindId 11 sets extra to 3, and 12 calls ErrorReporter.resolveString before setting 8; any
     * other kindId stores the device API level from Build.VERSION.SDK_INT.
     */
    constructor(kindId: Int, tag: Byte) {
        this.kindId = kindId
        when (kindId) {
            11 -> extra = 3
            12 -> {
                ErrorReporter.resolveString(R.string.stripe_cvc_number_hint, arrayOf<Any>(), emptyList<Any?>())
                extra = 8
            }
            else -> extra = Build.VERSION.SDK_INT
        }
    }
}
