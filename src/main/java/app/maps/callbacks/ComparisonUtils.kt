package app.maps.callbacks

import android.content.Context
import app.models.AppTheme
import errors.MapServicesException

class ComparisonUtils {
    companion object {
        /** The stored form of a theme is its label, which AppTheme.findByLabel reads back. */
        @JvmStatic
        fun toPreferenceValue(theme: AppTheme): String = theme.label

        /**
         * Readies the map library before a screen asks for its map; it throws when the device has
         * no map services. The map stand-in (stubs/, SupportMapFragment) needs no set-up.
         */
        @JvmStatic
        @Throws(MapServicesException::class)
        fun initialize(context: Context) = Unit
    }
}
