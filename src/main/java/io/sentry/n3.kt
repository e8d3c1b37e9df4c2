/*
 * Top-level helpers serve camera capture code and this package's file and logging code. Most read
 * one option from a config holder, returning a fixed default when it is absent and casting the
 * result to the expected type. O and P merge two configs, with P combining the selector option
 * field by field. Other helpers build strings, write to parcels and JSON writers, throw exceptions
 * for null checks, check whether a feature group is supported, write EXIF flash attributes and
 * compose modifiers.
 */
@file:JvmName("n3")

package io.sentry

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.LayoutWeightElement
import callbacks.OptionCallback
import camerafilter.CameraInfo
import checks.Checks
import config.CameraSettings
import config.CaptureConfig
import config.CaptureOptions
import config.CaptureResult
import config.CaptureStore
import config.Config
import config.ConfigHolder
import config.ConfigOption
import config.InputConfig
import config.MutableOptionsBundle
import config.OptionPriority
import config.OptionsBundle
import config.OutputConfig
import config.StreamConfig
import app.dispatch.LoaderException
import exif.ExifBuilder
import feature.Feature
import featuregroup.FeatureGroup
import java.io.IOException
import logging.CameraLogger
import request.RequestConfig
import selection.Selector
import ui.Modifier2
import ui.ModifierChain
import ui.ModifierPair
import app.camera2.ArrayTools
import com.belrorix.camerakit.internal.Intrinsics
import validation.ValidationException

/**
 * The sum is scaled before rounding, so 1.2 and 0.3 at scale 2 give 3.0 and then 3.
 */
fun A(a: Float, b: Float, scale: Float): Int {
    val sum = a + b
    return Math.round(sum * scale)
}

/**
 * Reads one object from the parcel and appends it, returning i plus size as the next index for a
 * caller that steps by size.
 */
fun B(creator: Parcelable.Creator<*>, parcel: Parcel, results: ArrayList<Any?>, i: Int, size: Int): Int {
    results.add(creator.createFromParcel(parcel))
    return i + size
}

/**
 * Checks.check(tag) runs before the exception is built, so any failure it raises comes first; the
 * code 12 does not depend on tag.
 */
fun C(tag: String?): LoaderException {
    Checks.check(tag)
    return LoaderException(12)
}

// Fails with a NullPointerException when the next element is null.
fun D(iterator: Iterator<*>): ClassCastException {
    // An exhausted iterator makes next() throw first; the element is discarded and a fresh
    // exception is returned, not thrown.
    iterator.next()!!.javaClass
    return ClassCastException()
}

/**
 * A null sep or suffix is appended as "null"; E(3, 4, "(", ",", ")") gives "(3,4)".
 */
fun E(a: Int, b: Int, prefix: String, sep: String?, suffix: String?): String =
    StringBuilder(prefix).append(a).append(sep).append(b).append(suffix).toString()

/**
 * Kotlin's nullable plus turns null into "null", so F(null, "x") is "nullx"; G does the same for
 * three parts.
 */
fun F(first: String?, second: String?): String = first + second

fun G(first: String?, second: String?, third: String?): String = first + second + third

/**
 * The caller's builder is changed in place and its earlier content stays in the result; the flag
 * is appended as "true" or "false".
 */
fun H(sb: StringBuilder, flag: Boolean, suffix: Char): String {
    sb.append(flag)
    sb.append(suffix)
    return sb.toString()
}

fun I(sb: StringBuilder, flag: Boolean, suffix: String?): String {
    sb.append(flag)
    sb.append(suffix)
    return sb.toString()
}

fun J(prefix: String?): StringBuilder = StringBuilder().append(prefix)

/**
 * The size is written before any element, so the caller writes elements after the count through
 * the returned iterator.
 */
fun K(list: List<*>, parcel: Parcel): Iterator<*> {
    parcel.writeInt(list.size)
    return list.iterator()
}

// Throws a NullPointerException naming the first caller outside the helper class when flag is 0.
fun L(flag: Int, parameterName: String?) {
    // Any flag other than 0 returns without doing anything.
    if (flag == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        val helperName = Intrinsics::class.java.name
        var index = 0
        // The first loop skips the frames above the helper class and the second skips the helper's
        // own frames, so element is the helper's caller.
        while (stackTrace[index].className != helperName) {
            index++
        }
        while (stackTrace[index].className == helperName) {
            index++
        }
        val element = stackTrace[index]
        val message = ArrayTools.builderOf(
            "Parameter specified as non-null is null: method ", element.className, ".",
            element.methodName, ", parameter "
        ).append(parameterName).toString()
        val e = NullPointerException(message)
        Intrinsics.sanitizeStackTrace(e, Intrinsics::class.java.name)
        throw e
    }
}

// Only null passes.
fun M(value: Any?) {
    // Any non-null value throws, whatever its type.
    if (value != null) {
        throw ClassCastException()
    }
}

@Throws(IOException::class)
fun N(bundle: HashMap<String?, *>, key: String?, writer: ObjectWriter, name: String, logger: ILogger) {
    // A missing key yields null, and that null is still written under name; name must be written
    // before value to form the pair.
    val obj = bundle[key]
    writer.name(name)
    writer.value(logger, obj)
}

// Options of foreignConfig are laid over a copy of defaultConfig.
fun O(foreignConfig: Config?, defaultConfig: Config?): OptionsBundle {
    // When both are null, the shared empty bundle is returned and no builder is made.
    if (foreignConfig == null && defaultConfig == null) {
        return OptionsBundle.EMPTY
    }
    // Starting from a copy of the default lets each foreign option be inserted over the default's
    // entry.
    val builder = if (defaultConfig != null) MutableOptionsBundle.copyOf(defaultConfig) else MutableOptionsBundle.create()
    if (foreignConfig != null) {
        for (option in foreignConfig.listOptions() as Set<ConfigOption>) {
            P(builder, defaultConfig, foreignConfig, option)
        }
    }
    return OptionsBundle.from(builder)
}

// For the selector option, unset parts of the foreign selector fall back to the default one.
fun P(
    builder: MutableOptionsBundle,
    defaultConfig: Config?,
    foreignConfig: Config,
    objectConfigOption: ConfigOption
) {
    // Only the selector is merged field by field; every other option is copied whole with the
    // foreign priority.
    if (objectConfigOption == OutputConfig.SELECTOR) {
        val foreignTarget = foreignConfig.retrieveOrDefault(objectConfigOption, null) as Selector?
        val defaultTarget = defaultConfig?.retrieveOrDefault(objectConfigOption, null) as Selector?
        val priority = foreignConfig.getPriority(objectConfigOption)
        // With foreign (null, s2, 0) and default (p1, s1, 3) the result is (p1, s2, 3); a mode of
        // 0 counts as unset.
        val resolvedTarget = when {
            foreignTarget == null -> defaultTarget
            defaultTarget != null -> {
                val immediate = defaultTarget.primary
                val closeTimeout = defaultTarget.secondary
                val finalizationDelay = defaultTarget.mode
                Selector(
                    foreignTarget.primary ?: immediate,
                    foreignTarget.secondary ?: closeTimeout,
                    if (foreignTarget.mode != 0) foreignTarget.mode else finalizationDelay
                )
            }
            else -> foreignTarget
        }
        builder.insertOption(objectConfigOption, priority, resolvedTarget)
    } else {
        builder.insertOption(
            objectConfigOption,
            foreignConfig.getPriority(objectConfigOption),
            foreignConfig.retrieve(objectConfigOption)
        )
    }
}

/**
 * Values outside 1 to 3 give the text "null", not a null reference.
 */
fun Q(value: Int): String = when (value) {
    1 -> "PREVIEW"
    2 -> "RECORDING"
    3 -> "SNAPSHOT"
    else -> "null"
}

fun R(): ModifierChain {
    // The weight is the constant 1.0 and its second argument is true.
    return if (1.0F > 0.0) {
        LayoutWeightElement(1.0F, true)
    } else {
        throw IllegalArgumentException("invalid weight ${1.0F}; must be greater than zero")
    }
}

fun a(configuration: ConfigHolder, option: ConfigOption): Boolean =
    configuration.getConfig().containsOption(option)

fun b(behavior: ConfigHolder, callback: OptionCallback) {
    behavior.getConfig().findOptions(callback)
}

/**
 * No default is passed, unlike the readers below, so an absent option that comes back null fails
 * the non-null cast.
 */
fun c(config: CaptureConfig): CaptureOptions =
    config.getOption(CaptureConfig.CAPTURE_OPTIONS) as CaptureOptions

fun d(config: CaptureConfig): RequestConfig {
    // RequestConfig.DEFAULT is returned when the option is unset; a stored value of another type
    // fails the cast.
    val result = config.getOptionOrDefault(InputConfig.REQUEST_CONFIG, RequestConfig.DEFAULT) as RequestConfig
    result::class.java
    return result
}

fun e(configuration: ConfigHolder, key: ConfigOption): OptionPriority =
    configuration.getConfig().getPriority(key)

fun f(config: CaptureConfig): Int =
    config.getOptionOrDefault(CaptureConfig.FRAME_COUNT, 0) as Int

fun g(configuration: ConfigHolder, key: ConfigOption): Set<*> =
    configuration.getConfig().getPriorities(key)

fun h(opts: CaptureConfig): Int =
    opts.getOptionOrDefault(InputConfig.SENSOR_ORIENTATION, 0) as Int

fun i(source: CaptureConfig): Int =
    source.getOptionOrDefault(CaptureConfig.ROTATION, 0) as Int

fun j(config: CaptureConfig): StreamConfig {
    return config.getOptionOrDefault(CaptureConfig.STREAM_CONFIG, StreamConfig.DEFAULT) as StreamConfig
}

fun k(source: CaptureConfig): Int =
    source.getOptionOrDefault(CaptureConfig.MAX_ZOOM_LEVEL, 0) as Int

fun l(opts: CaptureConfig): CaptureStore {
    // A new CaptureStore is created on every call, even when the option is set, because the
    // default argument is evaluated first.
    return opts.getOptionOrDefault(CaptureConfig.CAPTURE_STORE, CaptureStore()) as CaptureStore
}

fun m(source: CaptureConfig): Int =
    source.getOptionOrDefault(CaptureConfig.EXPOSURE_MODE, 0) as Int

fun n(logger: ILogger, dirPath: String?): Boolean {
    // Only null or empty fails; a path of blanks passes.
    return if (dirPath == null || dirPath.isEmpty()) {
        logger.log(SentryLevel.INFO, "No cached dir path is defined in options.")
        false
    } else {
        true
    }
}

fun o(source: CaptureConfig): Boolean =
    source.getOptionOrDefault(CaptureConfig.ENABLED_FLAG, false) as Boolean

fun p(composer: CameraInfo, requirements: FeatureGroup, settings: CameraSettings): Boolean {
    // The first unsupported feature is logged and gives false, and the remaining features are not
    // checked.
    for (restriction in requirements.features) {
        val restrictionVal = restriction as Feature
        if (!restrictionVal.isSupported(composer, settings)) {
            CameraLogger.debug("CameraInfoInternal", restrictionVal.toString() + " is not supported.")
            return false
        }
    }

    // Success means the call returns; only these two exception types are turned into false, and
    // any other exception propagates.
    return try {
        com.bumptech.glide.d_2.F(composer, requirements, settings)
        true
    } catch (illegalArgumentException: IllegalArgumentException) {
        CameraLogger.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", illegalArgumentException)
        false
    } catch (cameraValidationException: ValidationException) {
        CameraLogger.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", cameraValidationException)
        false
    }
}

fun q(config: CaptureConfig): Boolean =
    config.getOptionOrDefault(CaptureConfig.REQUIRED_FLAG, false) as Boolean

fun r(config: CaptureConfig): Boolean =
    config.getOptionOrDefault(CaptureConfig.DEFAULT_FLAG, false) as Boolean

fun s(configuration: ConfigHolder): Set<*> =
    configuration.getConfig().listOptions()

fun t(source: CaptureResult, flashExif: ExifBuilder) {
    val tag = flashExif.attributes
    val flash = source.getFlashState()
    // A flash state of 1 writes no attribute at all.
    if (flash == 1) {
        return
    }
    // An unknown ordinal logs the state's name and returns without writing anything.
    val flashExifValue = when (ArrayTools.ordinal(flash)) {
        1 -> 32
        2 -> 0
        3 -> 1
        else -> {
            CameraLogger.warn(
                "ExifData",
                "Unknown flash state: " + when (flash) {
                    1 -> "UNKNOWN"
                    2 -> "NONE"
                    3 -> "READY"
                    4 -> "FIRED"
                    else -> "null"
                }
            )
            return
        }
    }
    // The low bit decides the LightSource tag: branch 3 gives 1, so LightSource 4 and Flash "1"
    // are written; branch 1 gives 32, so only Flash "32" is written.
    val flashFiredIndicator = flashExifValue and 1
    if (flashFiredIndicator == 1) {
        flashExif.setAttribute("LightSource", 4.toString(), tag)
    }
    flashExif.setAttribute("Flash", flashExifValue.toString(), tag)
}

fun u(configuration: ConfigHolder, key: ConfigOption): Any? =
    configuration.getConfig().retrieve(key)

fun v(host: ConfigHolder, key: ConfigOption, payload: Any?): Any? =
    host.getConfig().retrieveOrDefault(key, payload)

fun w(holder: ConfigHolder, option: ConfigOption, value: OptionPriority): Any? =
    holder.getConfig().retrieveWithPriority(option, value)

fun x(outerModifier: ModifierChain, innerModifier: ModifierChain): ModifierChain {
    // Only the inner modifier is compared, by identity: x(m, EMPTY) returns m, but an EMPTY outer
    // is still wrapped.
    return if (innerModifier === Modifier2.EMPTY) {
        outerModifier
    } else {
        ModifierPair(outerModifier, innerModifier)
    }
}

fun y(state: Int): Boolean {
    // States 1 to 3 give false and 4 or 5 give true; any other value throws.
    return when (state) {
        1, 2, 3 -> false
        4, 5 -> true
        else -> throw NullPointerException()
    }
}

fun z(value: Float, origin: Float, scale: Float, offset: Float): Float {
    // For example, value 5, origin 1, scale 2 and offset 3 give (5 − 1) × 2 + 3 = 11.
    return (value - origin) * scale + offset
}
