// The camera SDK's feature-flag keys: each a named configuration key with its value type and a plain default.
package com.belrorix.camerakit.internal

object FeatureFlagKey {
    private fun flag(name: String) = ReadContext<Boolean?>(name, TypedValue2(Boolean::class.javaPrimitiveType, false))

    private fun text(name: String) = ReadContext<String?>(name, TypedValue2(String::class.java, ""))

    private fun number(name: String) = ReadContext<Int?>(name, TypedValue2(Int::class.javaPrimitiveType, 0))

    private fun long(name: String, default: Long) =
        ReadContext<Long?>(name, TypedValue2(Long::class.javaPrimitiveType, default))

    @JvmField val LENSES_ENABLE_HDR_TO_SDR_TONE_MAPPING = flag("LENSES_ENABLE_HDR_TO_SDR_TONE_MAPPING")
    @JvmField val LENSES_EGL_CONTEXT_CHECK_ENABLED = flag("LENSES_EGL_CONTEXT_CHECK_ENABLED")
    @JvmField val LENSES_ARCHIVE_FORCE_RELOAD = flag("LENSES_ARCHIVE_FORCE_RELOAD")
    @JvmField val NATIVE_LOGS_ENABLED = flag("NATIVE_LOGS_ENABLED")
    @JvmField val MEDIA_PICKER_FORCE_SHOW_ALL_MEDIAS = flag("MEDIA_PICKER_FORCE_SHOW_ALL_MEDIAS")
    @JvmField val ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE = flag("ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE")
    @JvmField val LENSES_ARCHIVE_RESOLVE_MODE = text("LENSES_ARCHIVE_RESOLVE_MODE")
    @JvmField val LENSCORE_PROFILING_MODE = text("LENSCORE_PROFILING_MODE")
    @JvmField val LENSCORE_PROFILING_METHOD = text("LENSCORE_PROFILING_METHOD")
    @JvmField val FEATURE_GATING_DEVICE_CLASS = number("FEATURE_GATING_DEVICE_CLASS")
    @JvmField val FEATURE_GATING_GPU_INDEX = number("FEATURE_GATING_GPU_INDEX")
    @JvmField val PROCESSING_IMAGE_RESOLUTION = long("PROCESSING_IMAGE_RESOLUTION", 0L)
    @JvmField val PROCESSING_CAPTURED_IMAGE_RESOLUTION = long("PROCESSING_CAPTURED_IMAGE_RESOLUTION", 0L)

    // -1 means no expiration is set; the readers keep only non-negative values.
    @JvmField val LENSES_PERSISTENT_STORE_EXPIRATION_TIME_IN_MINUTES =
        long("LENSES_PERSISTENT_STORE_EXPIRATION_TIME_IN_MINUTES", -1L)
}
