/*
 * Supplies the app's private shared preferences for app-link data as a no-argument function,
 * opening them from the global application context on every call.
 */
package app.analytics2

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import app.AppContextProvider

class AppLinkPrefsProvider(arity: Int) : Lambda<SharedPreferences>(arity), () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return AppContextProvider.getContext()
            .getSharedPreferences("com.facebook.sdk.APPLINK_INFO", Context.MODE_PRIVATE)
    }

    companion object {
        val instance = AppLinkPrefsProvider(0)
    }
}
