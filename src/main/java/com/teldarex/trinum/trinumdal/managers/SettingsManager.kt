/*
 * Sends splash and settings requests through the shared Volley queue and exposes the settings
 * model, falling back to the copy kept by SettingsPrefManager when none is held in memory. Each
 * request method first lets the optional listener call initService. It then builds a request from
 * RequestBuilder around a SettingsResponseHandler that wraps the listener, and queues it tagged
 * with a method name read from the current stack trace.
 */
package com.teldarex.trinum.trinumdal.managers

import app.callbacks3.SettingsResponseHandler
import com.teldarex.trinum.trinumdal.SettingsPrefManager
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.SettingsModel
import com.teldarex.trinum.trinumdal.models.SplashModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder

object SettingsManager {

    /**
     * Both callbacks have empty default bodies, so a listener overrides only the response it
     * needs.
     */
    interface SettingsManagerInterface : BaseManager.BaseManagerInterface {
        fun onGetSplash(model: SplashModel) {
            //implement if need
        }

        fun onGetSettings(model: SettingsModel) {
            //implement if need
        }
    }

    var settings: SettingsModel? = null
        get() {
            // Loaded lazily on first read; if the stored copy is also null, every later read asks
            // SettingsPrefManager again.
            if (field == null) {
                field = SettingsPrefManager.instance.getSettings()
            }
            return field
        }

    /** The callers' form for reading the loaded settings (the request takes a listener). */
    @JvmName("getLoadedSettings")
    fun getSettings(): SettingsModel? = settings

    fun getSplash(smi: SettingsManagerInterface? = null) {
        smi?.initService()
        val methodName: String = Thread.currentThread().stackTrace[1].methodName
        methodName.let {
            // the second argument selects which response the handler processes
            RequestBuilder.getSplash(SettingsResponseHandler(smi, 1)).resquest.also { request ->
                VolleyManager.instance.addToRequestQueue(request, methodName)
            }
        }
    }

    fun getSettings(smi: SettingsManagerInterface? = null) {
        smi?.initService()
        val methodName: String = Thread.currentThread().stackTrace[1].methodName
        methodName.let {
            // Settings use handler selector 0 and splash uses 1. The listener may be null, in
            // which case the request is still queued and null is handed to the handler.
            RequestBuilder.getSettings(SettingsResponseHandler(smi, 0)).resquest.also { request ->
                VolleyManager.instance.addToRequestQueue(request, methodName)
            }
        }
    }
}
