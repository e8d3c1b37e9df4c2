package app.models

/** How a window makes room for the soft keyboard. */
enum class SoftInputAdjust {
    ADJUST_RESIZE,
    ADJUST_PAN
}
