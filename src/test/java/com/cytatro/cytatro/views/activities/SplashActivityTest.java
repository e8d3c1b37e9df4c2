/*
 * These tests start SplashActivity under Robolectric against the shared local cinema API server
 * and check which activity it starts next. The route depends on whether a cinema id is stored
 * beforehand and on whether the promo image is tapped. runSplash advances the main looper's clock
 * so the splash's timer can fire, while loadedPromo only runs queued work and waits for the
 * promo's click listener. The last test carries the splash's intent into MainActivity and waits
 * for it to start a view intent for the promo's link, which is served on the server's port.
 */
package com.cytatro.cytatro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import app.user.PreferencesStore;
import cinemaapi.CinemaApiServer;
import cinemaapi.SharedCinemaApiKt;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: the application from the manifest, the launcher, and where SplashPresenter goes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void startApi() throws Exception {
        // Starts the shared server once for the class, so every test talks to the same port.
        CinemaApiServer.shared();
    }

    /** As a new process: earlier tests' statics (settings, session) and their late answers don't reach this test. */
    @Before
    public void newProcess() {
        SharedCinemaApiKt.useSharedCinemaApi();
    }

    /**
     * Each round sleeps 50 ms of real time so answers from other threads can arrive, then idles
     * the looper while moving the clock on by 1 s. Up to 100 rounds run, and the loop ends as soon
     * as an intent is recorded. The start button must also be visible by then.
     */
    private static Intent runSplash() throws InterruptedException {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the splash moved on", next);
        assertEquals(View.VISIBLE, activity.getSplashBinding().startButton.getVisibility());
        return next;
    }

    /** The promo's image, once the splash has loaded and it takes taps; the clock stands, so the timer waits. */
    private static ImageView loadedPromo(SplashActivity splash) throws InterruptedException {
        ImageView promo = splash.getSplashBinding().imageSplash;
        // This gives up to 500 rounds of 20 ms, about 10 s. The image is returned even if no
        // listener arrived, and then the later click starts nothing.
        for (int i = 0; i < 500 && !promo.hasOnClickListeners(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return promo;
    }

    @Test
    public void withoutCinemaTheSplashOpensTheCinemaSelector() throws Exception {
        assertEquals(SelectCinemaActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void withACinemaTheSplashOpensTheBillboard() throws Exception {
        // The id is stored before the activity is built, so the splash reads it on its first
        // route.
        PreferencesStore.INSTANCE.setCinemaId("1");
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void tappingThePromoWithoutCinemaOpensTheCinemaSelector() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The tap drops the splash's timer, so it routes itself.
        loadedPromo(splash).performClick();
        // The intent is read right after the click with no idling, so the click itself must start
        // the activity.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the tap left the splash", next);
        assertEquals(SelectCinemaActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappingThePromoOpensItsLinkFromTheBillboard() throws Exception {
        // Cinema and area are both stored so the billboard has a zone to load the promo for.
        PreferencesStore.INSTANCE.setCinemaId("101");
        PreferencesStore.INSTANCE.setAreaId("10");
        PreferencesStore.preferences.edit().putBoolean("v5.0-HomeTutorial", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        loadedPromo(splash).performClick();
        Intent main = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built from the very intent the splash started, so it receives that
        // intent's extras.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent opened = null;
        for (int i = 0; i < 500 && opened == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            opened = Shadows.shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the billboard opened the promo's link", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected link is built from the server's port, which the server chooses at start.
        assertEquals("http://127.0.0.1:" + CinemaApiServer.shared().port() + "/media/promo-estreno.png", opened.getDataString());
    }
}
