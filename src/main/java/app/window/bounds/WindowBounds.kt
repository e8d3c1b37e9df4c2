package app.window.bounds

/**
 * A window's rectangle in pixels.
 */
data class WindowBounds(val left: Int, val top: Int, val right: Int, val bottom: Int)
