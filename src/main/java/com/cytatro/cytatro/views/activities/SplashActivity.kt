/*
 * Shows the launch splash, then the splash layout, with a presenter driving its progress. onCreate
 * installs the system splash screen before the base onCreate and keeps it on screen while its
 * condition object says so. It then hides the status bar, sets the layout, creates the presenter,
 * wires the start button, requests settings and starts the presenter. onDestroy clears the
 * presenter's listener.
 */
package com.cytatro.cytatro.views.activities

import android.os.Bundle
import android.util.Log
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import app.dispatch2.ClickDispatcher
import app.cinema.ui.SettingsLoadCallback
import app.cinema.ui.SplashPresenter
import app.databinding.FeaturedMovieBinding
import app.databinding.SplashBinding
import s1.InsetsListener
import s9.SplashPresenterContract
import s9.SplashView
import app.ui.views.BaseActivity

class SplashActivity : BaseActivity(), SplashView {
    /**
     * Renames the JVM getter, since a plain getBinding() would clash with the getBinding()
     * override below.
     */
    @get:JvmName("getSplashBinding")
    val binding by lazy {
        SplashBinding.inflate(layoutInflater)
    }

    /**
     * This screen has no toolbar binding.
     */
    override fun getBinding(): FeaturedMovieBinding? = null

    /**
     * Throws if read before onCreate assigns mPresenter.
     */
    val presenter: SplashPresenterContract
        get() = mPresenter

    private lateinit var mPresenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("MOVIEAPP", "SplashActivity OnCreate")

        // Must run before super.onCreate, as the splashscreen library requires.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(InsetsListener(18))
        super.onCreate(savedInstanceState)

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.statusBars())

        setContentView(binding.root)

        mPresenter = SplashPresenter(this)

        binding.startButton.setOnClickListener(ClickDispatcher(this, 18))

        SettingsManager.getSettings(SettingsLoadCallback())

        // Runs last, after the presenter, the button and the settings request are set up.
        presenter.start()
    }

    override fun onDestroy() {
        // Done before super.onDestroy and assumes onCreate assigned mPresenter.
        mPresenter.listener = null
        super.onDestroy()
    }
}
