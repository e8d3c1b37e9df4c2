package com.cytatro.cytatro.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import app.user.PreferencesStore;
import cinemaapi.CinemaApiServer;
import java.util.concurrent.TimeUnit;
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
        CinemaApiServer.shared();
    }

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

    @Test
    public void withoutCinemaTheSplashOpensTheCinemaSelector() throws Exception {
        assertEquals(SelectCinemaActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void withACinemaTheSplashOpensTheBillboard() throws Exception {
        PreferencesStore.INSTANCE.setCinemaId("1");
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }
}
