package app.maps.callbacks

import app.models.AppTheme

class ComparisonUtils {
    companion object {
        /** The stored form of a theme is its label, which AppTheme.findByLabel reads back. */
        @JvmStatic
        fun toPreferenceValue(theme: AppTheme): String = theme.label
    }
}
