// Stand-in for the card payment SDK's fraud detection device data, under the name the app's code names (the
// payment processor's SDK is not rebuilt). Only what app.notifications.NotificationParams and
// app.cinema.ui.LoginFragment (getDeviceName) use; the values are this device's own.
package device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** What the fraud detection request says of this device and app. */
class DeviceInfo @Throws(PackageManager.NameNotFoundException::class) constructor(context: Context) {
    /** The screen's size in pixels, "width x height" at its density. */
    @JvmField
    val screen: String

    /** The offset of the device's time zone from UTC, in hours. */
    @JvmField
    val timeZone: String

    @JvmField
    val device: String = Build.MODEL

    @JvmField
    val packageName: String = context.packageName

    @JvmField
    val appVersion: String?

    init {
        val metrics = context.resources.displayMetrics
        screen = "${metrics.widthPixels}w_${metrics.heightPixels}h_${metrics.densityDpi}dpi"
        timeZone = TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().rawOffset.toLong()).toString()
        appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    companion object {
        /** This device's name as the login request sends it: the model, led by the manufacturer unless it already starts with it. */
        @JvmStatic
        fun getDeviceName(context: Context): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val name = if (model.startsWith(manufacturer)) model else "$manufacturer $model"
            return name.replaceFirstChar { it.uppercaseChar() }
        }
    }
}
