// The camera SDK's feature-flag keys: each a named configuration key with its value type and a plain default.
package com.belrorix.camerakit.internal

object FeatureFlagKey {
    private fun flag(name: String) = ReadContext<Boolean?>(name, OptionDefault(Boolean::class.javaPrimitiveType, false))

    private fun text(name: String) = ReadContext<String?>(name, OptionDefault(String::class.java, ""))

    private fun number(name: String) = ReadContext<Int?>(name, OptionDefault(Int::class.javaPrimitiveType, 0))

    private fun long(name: String, default: Long) =
        ReadContext<Long?>(name, OptionDefault(Long::class.javaPrimitiveType, default))

    private fun bytes(name: String) = ReadContext<ByteArray?>(name, OptionDefault(ByteArray::class.java, ByteArray(0)))

    // The serialized tone-mapping, portrait and watermark lenses (empty: none configured).
    @JvmField val LENSES_TONE_MAPPING_LENS = bytes("LENSES_TONE_MAPPING_LENS")
    @JvmField val LENSES_PORTRAIT_LENS = bytes("LENSES_PORTRAIT_LENS")
    @JvmField val LENSES_WATERMARK_LENS = bytes("LENSES_WATERMARK_LENS")

    // The share of the lens content cache's maximum size that it may use (1: all of it).
    @JvmField val LENSES_CONTENT_CACHE_SIZE_RATIO = ReadContext<Float?>("LENSES_CONTENT_CACHE_SIZE_RATIO", OptionDefault(Float::class.javaPrimitiveType, 1f))

    @JvmField val LENSES_ENABLE_HDR_TO_SDR_TONE_MAPPING = flag("LENSES_ENABLE_HDR_TO_SDR_TONE_MAPPING")
    @JvmField val LENSES_EGL_CONTEXT_CHECK_ENABLED = flag("LENSES_EGL_CONTEXT_CHECK_ENABLED")
    @JvmField val LENSES_ARCHIVE_FORCE_RELOAD = flag("LENSES_ARCHIVE_FORCE_RELOAD")
    @JvmField val NATIVE_LOGS_ENABLED = flag("NATIVE_LOGS_ENABLED")
    @JvmField val MEDIA_PICKER_FORCE_SHOW_ALL_MEDIAS = flag("MEDIA_PICKER_FORCE_SHOW_ALL_MEDIAS")
    @JvmField val ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE = flag("ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE")
    @JvmField val LENSES_ARCHIVE_RESOLVE_MODE = text("LENSES_ARCHIVE_RESOLVE_MODE")
    @JvmField val LENSCORE_PROFILING_MODE = text("LENSCORE_PROFILING_MODE")
    @JvmField val LENSCORE_PROFILING_METHOD = text("LENSCORE_PROFILING_METHOD")
    // Turns off activating the carousel's lens categories in the core (off unless configured).
    @JvmField val LENSCORE_CATEGORIES_ACTIVATION_DISABLED = flag("LENSCORE_CATEGORIES_ACTIVATION_DISABLED")
    @JvmField val FEATURE_GATING_DEVICE_CLASS = number("FEATURE_GATING_DEVICE_CLASS")
    @JvmField val FEATURE_GATING_GPU_INDEX = number("FEATURE_GATING_GPU_INDEX")
    @JvmField val PROCESSING_IMAGE_RESOLUTION = long("PROCESSING_IMAGE_RESOLUTION", 0L)
    @JvmField val PROCESSING_CAPTURED_IMAGE_RESOLUTION = long("PROCESSING_CAPTURED_IMAGE_RESOLUTION", 0L)

    // -1 means no expiration is set; the readers keep only non-negative values.
    @JvmField val LENSES_PERSISTENT_STORE_EXPIRATION_TIME_IN_MINUTES =
        long("LENSES_PERSISTENT_STORE_EXPIRATION_TIME_IN_MINUTES", -1L)
}
