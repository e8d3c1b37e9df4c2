/*
 * Checks BaseActivity's loading views, back button, theme lookup and transition extra through two
 * small subclasses. Screen gives no binding and serves the theme and intent checks. ListScreen
 * inflates a real list layout, sets it as the content and calls setupViews, so the toolbar's
 * buttons are wired.
 */
package app.ui.views

import android.content.Context
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.databinding.FeaturedMovieBinding
import app.databinding.ListScreenBinding
import app.models.AppTheme
import app.ui.util.TransitionType
import app.user.PreferencesStore
import com.cytatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class Screen : BaseActivity() {
        override fun getBinding(): FeaturedMovieBinding? = null
    }

    class ListScreen : BaseActivity() {
        /**
         * Lazy, so inflation happens on first use inside onCreate, after super.onCreate has set
         * the activity up.
         */
        val binding by lazy { ListScreenBinding.inflate(layoutInflater) }
        override fun getBinding(): FeaturedMovieBinding = binding.toolbarBinding
        override fun onCreate(bundle: android.os.Bundle?) {
            super.onCreate(bundle)
            setContentView(binding.root)
            setupViews()
        }
    }

    @Test
    fun loadingWithoutUrlShowsTheSecondaryLoaderAndBackFinishes() {
        val screen = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        // With a null URL the plain loading view is shown and the animated loader stays hidden.
        screen.showLoading(null)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.loading_view)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.lottie_loader)!!.visibility)
        screen.hideLoading()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading_view)!!.visibility)
        // The toolbar's trailer button acts as back here and finishes the activity.
        screen.binding.toolbarBinding.buttonFeaturedMovieTrailer.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun themeComesFromTheStoredLabelAndFallsBackToTraditional() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // Swaps the store's preferences for a fresh file, so the first lookup finds no stored
        // label.
        PreferencesStore.preferences = preferences
        // The activity is only constructed, never started; the theme is read straight from the
        // preferences.
        assertEquals(AppTheme.TRADITIONAL, Screen().getAppTheme())
        // The lower-case label maps to PLATINUM; an unknown label falls back in the same way as a
        // missing one.
        preferences.edit().putString("APP_THEME", "platinum").commit()
        assertEquals(AppTheme.PLATINUM, Screen().getAppTheme())
        preferences.edit().putString("APP_THEME", "unknown").commit()
        assertEquals(AppTheme.TRADITIONAL, Screen().getAppTheme())
    }

    @Test
    fun transitionIsReadFromTheIntentAndForeignExtrasAreDropped() {
        val context = RuntimeEnvironment.getApplication()
        val sliding = Intent(context, Screen::class.java).putExtra("key_anim_type", TransitionType.LEFT_TO_RIGHT)
        assertEquals(TransitionType.LEFT_TO_RIGHT, Robolectric.buildActivity(Screen::class.java, sliding).create().get().animType)
        // A String under the same key is not a TransitionType, so the default FADE_IN is used.
        val foreign = Intent(context, Screen::class.java).putExtra("key_anim_type", "LEFT_TO_RIGHT")
        assertEquals(TransitionType.FADE_IN, Robolectric.buildActivity(Screen::class.java, foreign).create().get().animType)
    }
}
