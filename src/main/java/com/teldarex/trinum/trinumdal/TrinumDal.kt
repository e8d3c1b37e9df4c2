/*
 * Holds the process-wide data-layer singleton and the API endpoint configs. init builds one
 * TrinumDal with a request queue, user preferences and a settings store. The instance accessors of
 * those three classes all resolve through getInstance. The config types share BaseConfig, whose
 * default baseUrl comes from BaseUrlBuilder; each concrete config overrides it.
 */
package com.teldarex.trinum.trinumdal

import android.content.Context
import android.util.Base64
import com.teldarex.trinum.trinumdal.utils.safeLet
import urls.BaseUrlBuilder

class TrinumDal(context: Context, val trinumConfig: TrinumConfig) {

    val volleyManager: VolleyManager
    val userPrefs: UserPrefManager
    val settingsPrefManager: SettingsPrefManager

    interface BaseConfig {
        val apiSchema: String
        val apiHost: String
        val apiPath: String
        val apiVersion: String
        val baseUrl: String
        get() = BaseUrlBuilder.buildDefaultUrl(this)
    }

    /**
     * Its base URL ignores apiPath: it is the schema, "://", the host, "/", the version and a
     * trailing "/".
     */
    data class TPagosConfig(
            override val apiSchema: String = "https",
            override val apiHost: String,
            override val apiPath: String = "",
            override val apiVersion: String = "v1",
            val authToken: String
            ) : BaseConfig {
        override val baseUrl: String
        get() {
            return "$apiSchema://$apiHost/$apiVersion/"
        }
    }

    data class TrinumConfig(
            override val apiSchema: String,
            override val apiHost: String,
            override val apiPath: String,
            override val apiVersion: String,
            val apiConsumerKey: String,
            val apiAuthenticationUser: String? = null,
            val apiAuthenticationPass: String? = null
            ) : BaseConfig {

        /**
         * Computed on every read: the Base64 form of "user:pass", with no line breaks, so "a" and
         * "b" give "YTpi".
         */
        val apiAuthenticationToken: String? get() {
            return safeLet(apiAuthenticationUser, apiAuthenticationPass) { user, pass ->
                Base64.encodeToString("$user:$pass".toByteArray(), Base64.NO_WRAP)
            }
        }

        override val baseUrl: String get() = BaseUrlBuilder.buildTrinumUrl(this)
    }

    init {
        volleyManager = VolleyManager(context)
        userPrefs = UserPrefManager(context)
        settingsPrefManager = SettingsPrefManager(context)
    }

    companion object {
        private var instance: TrinumDal? = null

        /**
         * Replaces any earlier instance, so calling it again creates new preference and queue
         * managers.
         */
        fun init(applicationContext: Context, trinumConfig: TrinumConfig){
            instance = TrinumDal(applicationContext, trinumConfig)
        }

        /**
         * Throws a plain Exception if init has not run, and every companion instance accessor
         * inherits this.
         */
        fun getInstance(): TrinumDal {
            return if(instance != null) {
                instance!!
            } else {
                throw Exception("trinumDal is not initialized")
            }
        }
    }

}
