/*
 * Small shared helpers: string builders, hash steps, a token-name lookup, ViewModel provider
 * setup, value writing, and conversions between sp, dp and px. The intrinsic-size helpers are the
 * largest group. Each wraps one or more measurables in an IntrinsicMeasurableWrapper tagged min or
 * max and width or height. It then builds constraints from the known dimension, runs the supplied
 * measure function, and reads back the other dimension. Two-dimensional sizes travel as Longs
 * packing float bits, width in the high 32 bits and height in the low, with one reserved value
 * meaning unspecified.
 */
@file:JvmName("LayoutUtilsKt")

package app.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import animationcore.TimedAnimation
import com.google.android.gms.internal.measurement.y3_2
import common.Hashes
import kotlin.Pair as Pair2
import effects.ShapeEffect
import androidx.lifecycle.viewmodel.CreationExtras as ExtrasBundle
import fontscaling.FontScaleConverters
import ui.ContextHolder
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import layout.DirectionalScope
import layout.IntrinsicMeasurableWrapper
import layout.IntrinsicScope
import layout.MeasurableItem
import layout.MeasuringModifier
import layout.MinMax
import layout.MultiMeasurePolicy
import layout.PolicyMinMax
import layout.PolicyWidthHeight
import layout.WidthHeight
import node.LayoutNodeModifier
import node.NodeMinMax
import node.NodeScope
import node.NodeUpdater
import node.NodeWidthHeight
import properties.PropertySetter
import androidx.lifecycle.ViewModelProvider as ViewModelAccess
import runtime.Composer
import io.sentry.ObjectWriter as ValueWriter
import settings.HashSettings
import style.BrushStyle
import style.ForegroundStyle
import support.Guard
import unit.ConstraintsFactory
import unit.DensityScope
import unit.DpSizes
import unit.Errors
import unit.TextUnits
import unit.UnitTypes
import util.Ints

/**
 * Records key on the composer first, and only then applies value through updater.
 */
fun applyIntrinsicSize(key: Int, composer: Composer, value: Int, updater: NodeUpdater) {
    composer.recordKey(key)
    composer.apply(value, updater)
}

/**
 * Equal values count, so a time of 300 against a duration of 300 gives true.
 */
fun isAtLeast(animation: TimedAnimation, time: Long): Boolean {
    return time >= animation.durationNanos()
}

/**
 * The char goes last even though it is the first argument: concatWithChar('!', "ab", "cd") gives
 * "abcd!".
 */
fun concatWithChar(c: Char, a: String, b: String): String {
    return StringBuilder(a).append(b).append(c).toString()
}

/**
 * Changes sb in place and returns its whole contents, including anything it held before, not just
 * the appended part.
 */
fun appendLongAndChar(sb: StringBuilder, value: Long, suffix: Char): String {
    sb.append(value)
    sb.append(suffix)
    return sb.toString()
}

/**
 * Appends in argument order to sb, which is changed in place; the returned string is everything sb
 * now holds.
 */
fun appendFourStrings(sb: StringBuilder, a: String, b: String, c: String, d: String): String {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
    return sb.toString()
}

/**
 * Returns the builder unfinished so callers can keep appending; (5, "[", "]") holds "[5]".
 */
fun buildLongString(value: Long, start: String, end: String): StringBuilder {
    return StringBuilder(start).append(value).append(end)
}

/**
 * The key is passed through to the setter unchanged, null included.
 */
fun setBooleanField(value: Boolean, target: PropertySetter, key: Any?) {
    val flag = value
    target.put(key, flag)
}

/** Sets a checkbox's state flow (app.payment3.SavePaymentState); a null [expected] sets it whatever it holds. */
fun setBooleanField(value: Boolean, target: kotlinx.coroutines.flow.MutableStateFlow<Any?>, expected: Any?) {
    // With a non-null expected, compareAndSet leaves the flow as it is when its current value is
    // not equal to expected, and the result of that attempt is dropped.
    if (expected == null) target.value = value else target.compareAndSet(expected, value)
}

/**
 * Returns the builder so more text can be appended.
 */
fun buildThreeStrings(a: String, b: String, c: String): StringBuilder {
    return StringBuilder(a).append(b).append(c)
}

/**
 * Same appends as appendFourStrings but returns nothing; callers read sb afterwards.
 */
fun appendStrings(sb: StringBuilder, a: String, b: String, c: String, d: String) {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
}

/**
 * The boolean is written as the text true or false ahead of the three strings.
 */
fun appendBoolAndStrings(sb: StringBuilder, value: Boolean, prefix: String, suffix: String, extra: String) {
    sb.append(value)
    sb.append(prefix)
    sb.append(suffix)
    sb.append(extra)
}

/**
 * Codes 1 to 10 have names; any other code, 0 and negatives included, yields the text "null"
 * rather than a null reference.
 */
fun tokenName(token: Int): String {
    return when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}

/**
 * Guard.ensureInitialized runs before seed is read; the result adds seed to the int hash of value
 * and wraps silently on overflow.
 */
fun hashCodeOf(value: Int): Int {
    val settings = HashSettings.INSTANCE
    Guard.ensureInitialized()
    val seed = HashSettings.seed
    return Ints.hash(value) + seed
}

/**
 * Adds the float's raw bit pattern to a, then multiplies by b; 0.0f and -0.0f have different bits,
 * so they produce different hashes.
 */
fun hashFloat(a: Int, value: Float, b: Int): Int {
    val hash = a + java.lang.Float.floatToIntBits(value)
    return hash * b
}

/**
 * Here a is hashed, and value is added as it stands before multiplying by b.
 */
fun hashIntPair(a: Int, value: Int, b: Int): Int {
    val hash = Ints.hash(a) + value
    return hash * b
}

/**
 * The long is first reduced to an int by Hashes.ofLong, then added to a and multiplied by b.
 */
fun hashLong(a: Int, value: Long, b: Int): Int {
    val hash = a + Hashes.ofLong(value)
    return hash * b
}

/**
 * Builds a new provider from store, factory and extras on every call; the returned provider is not
 * cached.
 */
fun invokeAndStore(
    owner: ViewModelProvider.Factory,
    key: String,
    store: ViewModelStore,
    factory: ViewModelProvider.Factory,
    extras: ExtrasBundle
): ViewModelAccess {
    return ViewModelAccess(store, factory, extras)
}

/**
 * Creates the exception without a message and does not throw it; the caller must throw it.
 */
fun classCastException(value: Any): ClassCastException {
    return ClassCastException()
}

@Throws(IOException::class)
fun writeMappedValue(
    map: ConcurrentHashMap<String, Any?>,
    key: String,
    writer: ValueWriter,
    name: String,
    logger: io.sentry.ILogger
) {
    // The name is written even when key is absent; a missing key gives null, which is handed to
    // writer.value. Any IOException from the writer propagates.
    val value = map[key]
    writer.name(name)
    writer.value(logger, value)
}

fun applyLongState(holder: ContextHolder, value: Long) {
    // The context is checked first, and only then is value passed to update.
    holder.context().verify()
    holder.update(value)
}

/**
 * The wrapper makes every query the measure makes answer as min-intrinsic width; constraints come
 * from 0 and the given height. Only the width of the result is returned.
 */
fun minIntrinsicWidth(measure: MeasuringModifier, scope: NodeScope, measurable: MeasurableItem, height: Int): Int {
    val intrinsic = IntrinsicMeasurableWrapper(measurable, MinMax.Min, WidthHeight.Width, 1)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return measure.measure(DirectionalScope(scope, scope.layoutDirection), intrinsic, constraints).width
}

/**
 * Mirror of minIntrinsicWidth: width is the fixed input, and only the height of the result is
 * read.
 */
fun minIntrinsicHeight(measure: MeasuringModifier, scope: NodeScope, measurable: MeasurableItem, width: Int): Int {
    val intrinsic = IntrinsicMeasurableWrapper(measurable, MinMax.Min, WidthHeight.Height, 1)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return measure.measure(DirectionalScope(scope, scope.layoutDirection), intrinsic, constraints).height
}

/**
 * Same steps as minIntrinsicWidth, but the wrapper answers max-intrinsic width queries.
 */
fun maxIntrinsicWidth(measure: MeasuringModifier, scope: NodeScope, measurable: MeasurableItem, height: Int): Int {
    val intrinsic = IntrinsicMeasurableWrapper(measurable, MinMax.Max, WidthHeight.Width, 1)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return measure.measure(DirectionalScope(scope, scope.layoutDirection), intrinsic, constraints).width
}

/**
 * Same steps as minIntrinsicHeight, but with max-intrinsic height queries.
 */
fun maxIntrinsicHeight(measure: MeasuringModifier, scope: NodeScope, measurable: MeasurableItem, width: Int): Int {
    val intrinsic = IntrinsicMeasurableWrapper(measurable, MinMax.Max, WidthHeight.Height, 1)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return measure.measure(DirectionalScope(scope, scope.layoutDirection), intrinsic, constraints).height
}

/**
 * Each element is cast to MeasurableItem, so a list holding anything else throws
 * ClassCastException. An empty list is measured with an empty wrapper list. One constraints value
 * serves the whole list.
 */
fun policyMinIntrinsicWidth(policy: MultiMeasurePolicy, scope: IntrinsicScope, measurables: List<*>, height: Int): Int {
    val wrapped = ArrayList<IntrinsicMeasurableWrapper>(measurables.size)
    val size = measurables.size
    for (index in 0 until size) {
        val measurable = measurables[index] as MeasurableItem
        wrapped.add(IntrinsicMeasurableWrapper(measurable, PolicyMinMax.Min, PolicyWidthHeight.Width, 0))
    }
    val constraints = ConstraintsFactory.create(0, height, 7)
    return policy.measure(DirectionalScope(scope, scope.layoutDirection), wrapped, constraints).width
}

/**
 * List version of minIntrinsicHeight: the width argument feeds the constraints, and the result's
 * height is returned.
 */
fun policyMinIntrinsicHeight(policy: MultiMeasurePolicy, scope: IntrinsicScope, measurables: List<*>, width: Int): Int {
    val wrapped = ArrayList<IntrinsicMeasurableWrapper>(measurables.size)
    val size = measurables.size
    for (index in 0 until size) {
        val measurable = measurables[index] as MeasurableItem
        wrapped.add(IntrinsicMeasurableWrapper(measurable, PolicyMinMax.Min, PolicyWidthHeight.Height, 0))
    }
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return policy.measure(DirectionalScope(scope, scope.layoutDirection), wrapped, constraints).height
}

/**
 * List version of maxIntrinsicWidth, with the same cast on each element.
 */
fun policyMaxIntrinsicWidth(policy: MultiMeasurePolicy, scope: IntrinsicScope, measurables: List<*>, height: Int): Int {
    val wrapped = ArrayList<IntrinsicMeasurableWrapper>(measurables.size)
    val size = measurables.size
    for (index in 0 until size) {
        val measurable = measurables[index] as MeasurableItem
        wrapped.add(IntrinsicMeasurableWrapper(measurable, PolicyMinMax.Max, PolicyWidthHeight.Width, 0))
    }
    val constraints = ConstraintsFactory.create(0, height, 7)
    return policy.measure(DirectionalScope(scope, scope.layoutDirection), wrapped, constraints).width
}

/**
 * List version of maxIntrinsicHeight, with the same cast on each element.
 */
fun policyMaxIntrinsicHeight(policy: MultiMeasurePolicy, scope: IntrinsicScope, measurables: List<*>, width: Int): Int {
    val wrapped = ArrayList<IntrinsicMeasurableWrapper>(measurables.size)
    val size = measurables.size
    for (index in 0 until size) {
        val measurable = measurables[index] as MeasurableItem
        wrapped.add(IntrinsicMeasurableWrapper(measurable, PolicyMinMax.Max, PolicyWidthHeight.Height, 0))
    }
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return policy.measure(DirectionalScope(scope, scope.layoutDirection), wrapped, constraints).height
}

/**
 * Node variant: the same steps as minIntrinsicWidth, but the measure comes from a
 * LayoutNodeModifier and the wrapper takes the node enum values.
 */
fun nodeMinIntrinsicWidth(node: LayoutNodeModifier, scope: IntrinsicScope, measurable: MeasurableItem, height: Int): Int {
    val intrinsic = IntrinsicMeasurableWrapper(measurable, NodeMinMax.Min, NodeWidthHeight.Width, 2)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return node.measure(DirectionalScope(scope, scope.layoutDirection), intrinsic, constraints).width
}

/**
 * Node variant of minIntrinsicHeight.
 */
fun nodeMinIntrinsicHeight(node: LayoutNodeModifier, scope: IntrinsicScope, measurable: MeasurableItem, width: Int): Int {
    val intrinsic = IntrinsicMeasurableWrapper(measurable, NodeMinMax.Min, NodeWidthHeight.Height, 2)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return node.measure(DirectionalScope(scope, scope.layoutDirection), intrinsic, constraints).height
}

/**
 * Node variant of maxIntrinsicWidth.
 */
fun nodeMaxIntrinsicWidth(node: LayoutNodeModifier, scope: IntrinsicScope, measurable: MeasurableItem, height: Int): Int {
    val intrinsic = IntrinsicMeasurableWrapper(measurable, NodeMinMax.Max, NodeWidthHeight.Width, 2)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return node.measure(DirectionalScope(scope, scope.layoutDirection), intrinsic, constraints).width
}

/**
 * Node variant of maxIntrinsicHeight.
 */
fun nodeMaxIntrinsicHeight(node: LayoutNodeModifier, scope: IntrinsicScope, measurable: MeasurableItem, width: Int): Int {
    val intrinsic = IntrinsicMeasurableWrapper(measurable, NodeMinMax.Max, NodeWidthHeight.Height, 2)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return node.measure(DirectionalScope(scope, scope.layoutDirection), intrinsic, constraints).height
}

/**
 * Scales an sp value by the density's font scale. Below 1.03 the scaling is a plain product, so 10
 * sp at scale 1.0 gives 10. From 1.03 up, a nonlinear curve for that scale is used when
 * FontScaleConverters has one.
 */
fun spToPx(size: Long, density: DensityScope): Float {
    // 4294967296L is the sp unit type
    if (!UnitTypes.same(TextUnits.type(size), 4294967296L)) {
        Errors.report("Only Sp can convert to Px")
    }
    val factor = FontScaleConverters.table
    return if (density.fontScale() >= 1.03f) {
        val curve = FontScaleConverters.forScale(density.fontScale())
        val sp = TextUnits.value(size)
        // A null curve means there is no entry for this scale, so the plain product is used
        // instead; 10 sp at 1.5 gives 15.
        if (curve != null) curve.convertSpToDp(sp) else density.fontScale() * sp
    } else {
        TextUnits.value(size) * density.fontScale()
    }
}

fun toDpSize(size: Long, density: DensityScope): Long {
    // 9205357640488583168L packs two NaN halves and marks an unspecified size
    return if (size != 9205357640488583168L) {
        // The high 32 bits hold the width's float bits and the low 32 bits hold the height's; each
        // half is converted with pxToDp, then the two are repacked.
        val width = density.pxToDp(Float.fromBits((size shr 32).toInt()))
        val height = density.pxToDp(Float.fromBits((size and 0xFFFFFFFFL).toInt()))
        com.bumptech.glide.c_2.j(width, height)
    } else {
        9205357640488583168L
    }
}

/**
 * Unlike spToPx, no font-scale curve is applied here; the value goes through spToDp and then
 * dpToPx on the density.
 */
fun spToPxFloat(size: Long, density: DensityScope): Float {
    if (!UnitTypes.same(TextUnits.type(size), 4294967296L)) {
        Errors.report("Only Sp can convert to Px")
    }
    return density.dpToPx(density.spToDp(size))
}

/**
 * Any infinite result, positive or negative, maps to Int.MAX_VALUE. Finite values round half up,
 * so 2.5 gives 3 and -2.5 gives -2.
 */
fun roundedPx(density: DensityScope, value: Float): Int {
    val px = density.dpToPx(value)
    return if (px.isInfinite()) Integer.MAX_VALUE else Math.round(px)
}

/**
 * Reverse of toDpSize: the unspecified marker returns unchanged before any conversion; otherwise
 * each dp half becomes px and is repacked with width high and height low.
 */
fun toPxSize(size: Long, density: DensityScope): Long {
    if (size == 9205357640488583168L) {
        return 9205357640488583168L
    }
    val width = density.dpToPx(DpSizes.width(size))
    val height = density.dpToPx(DpSizes.height(size))
    // Masking the height bits stops a negative float's sign from filling the high 32 bits with
    // ones.
    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    return packed
}

/**
 * Inverse of spToPx's scaling: the value is divided by the font scale, so 15 at scale 1.5 gives 10
 * sp. From 1.03 up, the curve's dp-to-sp mapping is used when one exists. A font scale of 0 gives
 * infinity or NaN from the float division.
 */
fun pxToSp(density: DensityScope, value: Float): Long {
    val factor = FontScaleConverters.table
    return if (density.fontScale() >= 1.03f) {
        val curve = FontScaleConverters.forScale(density.fontScale())
        y3_2.J(4294967296L, if (curve != null) curve.convertDpToSp(value) else value / density.fontScale())
    } else {
        y3_2.J(4294967296L, value / density.fontScale())
    }
}

/**
 * b takes priority. When both are brushes, b's brush is kept, with a's alpha used when b's alpha
 * is NaN. When exactly one is a brush, that one is returned as is. When neither is, b.takeOrElse
 * decides, using a fallback built from a.
 */
fun mergeOptionalSize(a: ForegroundStyle, b: ForegroundStyle): ForegroundStyle {
    val isBrush = b is BrushStyle
    if (isBrush && a is BrushStyle) {
        val brushStyle = b as BrushStyle
        val alpha = brushStyle.alpha
        return BrushStyle(brushStyle.brush, if (alpha.isNaN()) a.alpha else alpha)
    }
    if (isBrush && a !is BrushStyle) {
        return b
    }
    if (!isBrush && a is BrushStyle) {
        return a
    }
    return b.takeOrElse(androidx.lifecycle.g_2(a, 16))
}

/**
 * Pairs key with a newly built ShapeEffect, so each call yields a distinct effect even for equal
 * strings.
 */
fun createKeyedPair(
    mainClient: String,
    branchClient: String,
    cmp: String,
    key: String
): Pair2<String, ShapeEffect> {
    val state = ShapeEffect(mainClient, branchClient, cmp)
    return Pair2(key, state)
}

/** One 31-style hash step for an int-coded enum value: adds the code's hash to the running hash, then multiplies. */
fun mixEnumHash(code: Int, hash: Int, multiplier: Int): Int = (hash + code.hashCode()) * multiplier
