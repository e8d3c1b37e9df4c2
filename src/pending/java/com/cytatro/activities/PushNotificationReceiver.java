/*
 * Turns incoming push broadcasts into a status-bar notification that opens a deep link. onReceive
 * accepts only the push receive action and reads three extras. Only when all three are present
 * does it pass them to createNotification, which wraps DeepLinkReceiver in a PendingIntent and
 * posts the notification.
 */
package com.cytatro.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.cytatro.R;
import com.cytatro.activities_refactor.DeepLinkReceiver;

public class PushNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null){
            final String action = intent.getAction();
            // Broadcasts with any other action are ignored.
            if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    Log.w("Push Notification", "Received message");
                    String deepLink = intent.getExtras().getString("deep_link");
                    // The "message" extra is read into title and the "title" extra into body. body
                    // is passed as ticker, which becomes the content title, and title becomes the
                    // content text.
                    String title= intent.getExtras().getString("message");
                    String body= intent.getExtras().getString("title");
                    Log.w("Push Notification", "deep_link:" + deepLink);
                    if (body != null && title != null && deepLink != null) {
                        createNotification(context,deepLink, body, title);
                    }
                }
            }
        }
    }

    /***
     *  Crea la notificación que abre el deeplink
     *
     * @param context
     * @param deepLinkUri
     * @param ticker
     * @param title
     */
    public void createNotification(Context context, String deepLinkUri, String ticker, String title) {
        final NotificationManager mNotManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, DeepLinkReceiver.class);
        intent.putExtra("deeplink", deepLinkUri);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so its deeplink
        // extra is overwritten by the newest push.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Notification notification = builder.setContentIntent(pendingIntent)
                .setSmallIcon(getNotificationIcon())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(ticker)
                .setContentText(title)
                .build();

        // The fixed id 11 makes each new push replace the previous notification instead of
        // stacking next to it.
        mNotManager.notify(11, notification);
    }

    private int getNotificationIcon() {
        // From Lollipop on, the cine_notification drawable is used; earlier versions get
        // cytatro_icon.
        boolean whiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return whiteIcon ? R.drawable.cine_notification : R.drawable.cytatro_icon;
    }

}
