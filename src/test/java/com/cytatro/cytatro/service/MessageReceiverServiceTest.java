/*
 * Runs MessageReceiverService by handing it Firebase messaging intents through onStartCommand and
 * inspects what it posts under notification id 4321. receive builds the push intent from
 * name-value pairs, opened takes the intent the notification's content PendingIntent starts, and
 * sectionOpenedBy launches MainActivity with that intent to read the selected bottom-navigation
 * item. The token test reads back the preferences installed in PreferencesStore.
 */
package com.cytatro.cytatro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import app.user.PreferencesStore;
import cinemaapi.SharedCinemaApiKt;
import com.cytatro.R;
import com.cytatro.cytatro.views.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A push as the messaging service receives it becomes the app's notification, and the notification
 * opens the screen the push names; a malformed link in it is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverServiceTest {

    /**
     * As a new process, on the shared cinema API: the main screens that the notifications open load from it, and
     * their queue is the one that the next test cancels, so their late answers don't reach it.
     */
    @Before
    public void newProcess() {
        SharedCinemaApiKt.useSharedCinemaApi();
    }

    /**
     * A fresh service is created per call; extras must come in name-value pairs, as an odd count
     * would index past the end of the array.
     */
    private static NotificationManager receive(String... extras) {
        MessageReceiverService service = Robolectric.buildService(MessageReceiverService.class).create().get();
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        service.onStartCommand(push, 0, 1);
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Intent opened(Notification notification) {
        // When a PendingIntent saves several intents, as for a task stack, the last is the one
        // shown on top; with one saved, it is that one.
        Intent[] intents = Shadows.shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    private static int sectionOpenedBy(Notification notification) {
        Intent opened = opened(notification);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // setup drives the activity to resumed, so the section chosen from the intent is applied
        // before the bottom navigation is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        return ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getSelectedItemId();
    }

    @Test
    public void twoPushesInARowEachShowTheirNotificationThatOpensTheirOwnSection() {
        NotificationManager manager = receive(
                "gcm.notification.title", "New coupons",
                "gcm.notification.body", "Two for one today",
                "deeplink", "cytatro://com.cytatro/coupons");
        Notification first = Shadows.shadowOf(manager).getNotification(4321);
        assertNotNull(first);
        assertEquals("New coupons", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two for one today", first.extras.getString(Notification.EXTRA_TEXT));
        // The second push reuses id 4321, but first still holds the Notification object read
        // before it, so both can be opened afterwards.
        Notification second = Shadows.shadowOf(receive(
                "gcm.notification.title", "Your tickets",
                "deeplink", "cytatro://com.cytatro/purchased_tickets")).getNotification(4321);
        // The second replaces the first on screen, and each opens the section its own push named.
        assertEquals("Your tickets", second.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.id.action_coupons, sectionOpenedBy(first));
        assertEquals(R.id.action_purchase_history, sectionOpenedBy(second));
    }

    @Test
    public void aValidUrlOpensAheadOfTheDeeplink() {
        Intent opened = opened(Shadows.shadowOf(receive(
                "url", "https://www.example.com/promo",
                "deeplink", "cytatro://com.cytatro/coupons")).getNotification(4321));
        // The valid url is opened with ACTION_VIEW instead of MainActivity, even though a deeplink
        // is present.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/promo", opened.getDataString());
    }

    @Test
    public void aMalformedLinkIsIgnoredAndThePushOpensTheMainScreen() {
        NotificationManager manager = receive(
                "gcm.notification.title", "Hello",
                "url", "not a url",
                "deeplink", "cytatro://com.cytatro/nowhere");
        Intent opened = opened(Shadows.shadowOf(manager).getNotification(4321));
        // Neither the unparsable url nor the unknown deeplink path is used, and MainActivity opens
        // without an INITIAL_SECTION extra.
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(opened.hasExtra("com.cytatro.MainActivity.INITIAL_SECTION"));
    }

    @Test
    public void anInsiderPushIsLeftToInsiderAndShowsNoAppNotification() {
        NotificationManager manager = receive("source", "Insider", "gcm.notification.title", "Sale");
        // A push with that source extra posts nothing at id 4321, even though it carries a title.
        assertNull(Shadows.shadowOf(manager).getNotification(4321));
    }

    @Test
    public void aNewTokenIsStoredForTheSignIn() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("push-test", Context.MODE_PRIVATE);
        // PreferencesStore points at this test's own preferences before the service starts, so the
        // stored token can be read back from them.
        PreferencesStore.preferences = preferences;
        MessageReceiverService service = Robolectric.buildService(MessageReceiverService.class).create().get();
        // The new-token intent carries the token in its token extra, and the service stores it
        // under FIREBASE_MESSAGING_TOKEN.
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "t-1"), 0, 1);
        assertEquals("t-1", preferences.getString("FIREBASE_MESSAGING_TOKEN", null));
    }
}
