package app.ui.views

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.databinding.FeaturedMovieBinding
import app.models.AppTheme
import app.ui.util.TransitionType
import app.user.PreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class Screen : BaseActivity() {
        override fun getBinding(): FeaturedMovieBinding? = null
    }

    @Test
    fun themeComesFromTheStoredLabelAndFallsBackToTraditional() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        PreferencesStore.preferences = preferences
        assertEquals(AppTheme.TRADITIONAL, Screen().getAppTheme())
        preferences.edit().putString("APP_THEME", "platinum").commit()
        assertEquals(AppTheme.PLATINUM, Screen().getAppTheme())
        preferences.edit().putString("APP_THEME", "unknown").commit()
        assertEquals(AppTheme.TRADITIONAL, Screen().getAppTheme())
    }

    @Test
    fun transitionIsReadFromTheIntentAndForeignExtrasAreDropped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sliding = Intent(context, Screen::class.java).putExtra("key_anim_type", TransitionType.LEFT_TO_RIGHT)
        assertEquals(TransitionType.LEFT_TO_RIGHT, Robolectric.buildActivity(Screen::class.java, sliding).create().get().animType)
        val foreign = Intent(context, Screen::class.java).putExtra("key_anim_type", "LEFT_TO_RIGHT")
        assertEquals(TransitionType.FADE_IN, Robolectric.buildActivity(Screen::class.java, foreign).create().get().animType)
    }
}
