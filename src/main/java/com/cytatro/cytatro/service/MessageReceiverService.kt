/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. A push whose data source is
 * "Insider" goes to the Insider SDK and nothing more. Any other push becomes a system notification
 * whose tap opens a valid url, a deeplink intent, or MainActivity, in that order of preference.
 * Each notification is wrapped in a PendingIntent with a fresh request code from the companion
 * counter. A new token is saved to shared preferences.
 */
package com.cytatro.cytatro.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import com.cytatro.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.useinsider.insider.a0_2
import com.useinsider.insider.i_2
import io.sentry.config.a_2
import com.cytatro.cytatro.views.activities.MainActivity
import app.user.PreferencesStore

class MessageReceiverService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {

        // Fetched before the source check because the Insider branch needs it.
        val insiderCore = i_2.c

        // Only the exact value "Insider" counts; a missing source key reads as null and falls
        // through to the app's own notification.
        if (message.data["source"] == "Insider") {
            processInsiderNotification(insiderCore, message)
            return
        }

        // Either key may be absent, giving null.
        val deeplinkValue: String? = message.data["deeplink"]
        val urlValue: String? = message.data["url"]

        // A valid url takes priority over the deeplink. If building that intent throws, the
        // deeplink is used when a_2.p accepts it; otherwise the main screen opens on its billboard.
        val intent = if (URLUtil.isValidUrl(urlValue)) {
            try {
                Intent(Intent.ACTION_VIEW, Uri.parse(urlValue))
            } catch (th: Throwable) {
                if (a_2.p(deeplinkValue ?: "")) {
                    a_2.t(applicationContext, deeplinkValue!!)
                } else {
                    Intent(this, MainActivity::class.java)
                }
            }
        } else {
            // The blank check comes first, so a_2.p only sees a non-blank value, and the smart
            // cast lets deeplinkValue pass as non-null.
            if (!deeplinkValue.isNullOrBlank() && a_2.p(deeplinkValue)) {
                a_2.t(this, deeplinkValue)
            } else {
                Intent(this, MainActivity::class.java)
            }
        }

        // From Android 12 (S) every PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is required there. Each push asks with its own request code, so each notification
        // keeps its own target; a matching pending intent gets the new extras.
        val flags = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }

        // addNextIntentWithParentStack puts the target's declared parent activities under it, so
        // Back from the opened screen leads to them rather than out of the app. The postfix ++
        // hands out 0 for the first push, then 1, and so on.
        val pendingIntent: PendingIntent? =
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(requestCode++, flags)

        // Both stay null for data-only pushes, and the notification then shows no text.
        val title = message.notification?.title
        val description = message.notification?.body
        // Must match the id of the channel created below on Android O and later.
        val mChannelId = "com.cytatro.cytatro.NOTITIFICATION_DEFAULT"

        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, mChannelId)
            .setContentTitle(title)
            .setContentText(description)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(description)
            )
            .setContentIntent(pendingIntent!!)
            .setSmallIcon(R.drawable.ic_notification_white)
            .apply {
                setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources, R.drawable.ic_notification
                    )
                )
            }.setAutoCancel(true)
        // It is posted under the fixed id 4321 below, so a new push replaces one still on screen
        // instead of adding another.
        val mNotification = mBuilder.build()

        // Channels exist from Android O (API 26). Creating one with an id that already exists is
        // allowed, so this runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(mChannelId, "NOTIFICATION CHANNEL", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lightColor = getColor(R.color.red)
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }

        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
            4321 /* ID of notification */,
            mNotification
        )
    }

    /**
     * When PreferencesStore.preferences is null the new token is not saved at all. apply() writes
     * asynchronously.
     */
    override fun onNewToken(token: String) {
        val editor = PreferencesStore.preferences?.edit()
        if (editor != null) {
            editor.putString("FIREBASE_MESSAGING_TOKEN", token)
            Log.d("FirebaseMessagingToken", "Token updated")
            editor.apply()
        }
    }

    /**
     * Exceptions thrown by a0_2.s go to insiderCore.h. If that handler throws too, the outer catch
     * passes the exception to insiderCore.a.h.
     */
    private fun processInsiderNotification(insiderCore: i_2, message: RemoteMessage) {
        val context = applicationContext
        try {
            try {
                a0_2.s(context, message.data, false)
            } catch (exception: Exception) {
                insiderCore.h(exception)
            }
        } catch (insiderException: Exception) {
            insiderCore.a.h(insiderException)
        }
    }

    /**
     * The counter lives only in memory, so it starts again at 0 after the process is recreated. A
     * reused code then matches an older pending intent, and FLAG_UPDATE_CURRENT swaps in the new
     * extras.
     */
    private companion object {
        /** The request code of the next push's pending intent, one apiece. */
        var requestCode = 0
    }
}
