/*
 * Launches the splash screen under Robolectric and taps its start button. The test checks that the
 * tap starts the cinema selector and makes the button unclickable.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import cinemaapi.CinemaApiServer;
import com.cytatro.cytatro.views.activities.SelectCinemaActivity;
import com.cytatro.cytatro.views.activities.SplashActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Shadows;

/** The click ids the screens hand in reach their own branch. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    /**
     * Brings up the shared CinemaApiServer once for the class, before any activity is built.
     */
    @BeforeClass
    public static void startApi() throws Exception {
        CinemaApiServer.shared();
    }

    @Test
    public void splashStartButtonRoutesAndLocksItself() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = activity.getSplashBinding().startButton;
        start.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Robolectric records started activities instead of launching them, and the next one
        // recorded must be the cinema selector.
        assertEquals(SelectCinemaActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse("a second tap can't route again", start.isClickable());
    }
}
