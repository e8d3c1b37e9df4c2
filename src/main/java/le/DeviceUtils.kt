package le

import android.content.Context
import android.provider.Settings

/** Identifies this device to the ticket service. */
object DeviceUtils {
    /** The device's ANDROID_ID, or null where the system has none. */
    @JvmStatic
    fun deviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
