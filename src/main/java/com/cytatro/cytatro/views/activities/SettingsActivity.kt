package com.cytatro.cytatro.views.activities

import android.os.Bundle
import androidx.fragment.app.commit
import app.databinding.FeaturedMovieBinding
import app.screens.SettingsFragment
import app.ui.views.BaseActivity
import com.cytatro.R

/**
 * The settings screen that the navigation drawer opens: it hosts SettingsFragment.
 */
class SettingsActivity : BaseActivity() {
    override fun getBinding(): FeaturedMovieBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container_settings, SettingsFragment())
            }
        }
    }

    /** The location prompt is asked on this activity; its answer goes on to the settings fragment. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.findFragmentById(R.id.container_settings)
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
