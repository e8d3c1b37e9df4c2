/*
 * Holds a window's bounds and density as a value whose instances are equal only when they share
 * the same class, equal bounds and equal density, with hashCode built from those same two parts.
 */
package app.window.metrics

import app.window.bounds.WindowBounds

/**
 * Bounds and density of a window.
 */
class WindowMetrics(
    val bounds: WindowBounds,

    val density: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        if (bounds != other.bounds) return false

        return density == other.density
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }

}
