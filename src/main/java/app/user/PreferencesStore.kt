/*
 * Saves the user's chosen state, area, cinema, map selection and app theme as strings in one
 * shared SharedPreferences instance. Each setter opens an editor, writes one key and calls
 * apply(). The preferences field must be assigned before any setter runs; while it is null, every
 * setter silently does nothing.
 */
package app.user

import android.content.SharedPreferences
import app.maps.callbacks.ComparisonUtils
import app.models.AppTheme

object PreferencesStore {

    /**
     * Shared by every setter; the store neither creates nor clears it.
     */
    @JvmField
    var preferences: SharedPreferences? = null

    fun setStateId(id: String?) {
        preferences?.edit()?.run {
            // A null id removes the key rather than storing a value, per
            // SharedPreferences.Editor.putString.
            putString("PREF_STATE_ID", id)
            // apply() updates the in-memory values at once and writes them to disk in the
            // background, so a later read sees the new id right away.
            apply()
        }
    }

    fun setStateName(stateName: String?) {
        preferences?.edit()?.run {
            putString("PREF_STATE_NAME", stateName)
            apply()
        }
    }

    fun setAreaId(areaId: String?) {
        preferences?.edit()?.run {
            putString("PREF_AREA_ID", areaId)
            apply()
        }
    }

    fun setAreaName(areaName: String?) {
        preferences?.edit()?.run {
            putString("PREF_AREA_NAME", areaName)
            apply()
        }
    }

    fun setCinemaId(cinemaId: String?) {
        preferences?.edit()?.run {
            putString("PREF_CINEMA_ID", cinemaId)
            apply()
        }
    }

    fun setCinemaName(cinemaName: String) {
        preferences?.edit()?.run {
            putString("PREF_CINEMA_NAME", cinemaName)
            apply()
        }
    }

    fun setLastCinemaId(cinemaId: String) {
        preferences?.edit()?.run {
            putString("PREF_ID_LAST_CINEMA", cinemaId)
            apply()
        }
    }

    fun setAreaIdByMap(areaId: String) {
        preferences?.edit()?.run {
            putString("PREF_AREA_ID_BY_MAP", areaId)
            apply()
        }
    }

    fun setTitleByMap(titleMap: String?) {
        preferences?.edit()?.run {
            putString("PREF_TITLE_BY_MAP", titleMap)
            apply()
        }
    }

    fun setAppTheme(appTheme: AppTheme) {
        preferences?.edit()?.run {
            // The theme is stored in the string form that ComparisonUtils produces, not the enum
            // itself.
            putString("APP_THEME", ComparisonUtils.toPreferenceValue(appTheme))
            apply()
        }
    }
}
