/*
 * Blocking screen shown when the app may be turned off remotely. Its title and message come from
 * Firebase Remote Config, and the flags there choose one of three outcomes. When app_enabled is
 * false, the button is hidden. When it is true and an update is mandatory, the button opens
 * store_url. Otherwise the user goes straight to the billboard home. Each resume fetches the
 * config again through the presenter.
 */
package com.cytatro.cytatro.views.activities

import android.os.Bundle
import app.cinema.ui.CouponsFragment
import app.ui3.AppUiUtils.Companion.fetchRemoteConfig
import app.ui3.AppUiUtils.Companion.isMandatoryUpdate
import contracts.BindingProvider
import app.databinding.ErrorDialogBinding
import app.databinding.FeaturedMovieBinding
import app.dispatch2.ActionClickListener
import app.models.Navigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.viewutil.ViewVisibility
import app.ui.views.BaseActivity

class AppDisabledActivity : BaseActivity(), BindingProvider {

    /**
     * Inflated on first access to value, in onCreate.
     */
    private val binding: Lazy<ErrorDialogBinding> = lazy { ErrorDialogBinding.inflate(layoutInflater) }
    private lateinit var mPresenter: CouponsFragment
    override fun getBinding(): FeaturedMovieBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        setContentView(binding.value.rootView)
        // Set in onCreate, which always runs before onResume, so the lateinit read there is
        // initialized.
        mPresenter = CouponsFragment(this, 3)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val navigator = Navigator

        // Read once at creation from the currently activated config. A later fetch does not update
        // the text.
        val title = remoteConfig.getString("app_disabled_title")
        val message = remoteConfig.getString("app_disabled_message")

        binding.value.run {
            titleText.text = title
            messageText.text = message
        }

        if (!remoteConfig.getBoolean("app_enabled")) {
            ViewVisibility.hide(binding.value.button)
        } else {
            if (remoteConfig.isMandatoryUpdate()) {
                binding.value.button.setOnClickListener(
                    ActionClickListener(
                        4,
                        this,
                        remoteConfig.getString("store_url")
                    )
                )
            } else {
                // With the app enabled and no forced update, this screen has no purpose. finish()
                // removes it so Back cannot return here.
                navigator.startBillboardHome(this)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches only while the presenter's b is non-null.
        if (mPresenter.b != null) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.fetchRemoteConfig(mPresenter)
        }
    }
}
