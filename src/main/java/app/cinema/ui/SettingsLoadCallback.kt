/*
 * Calls SettingsPresenter.updateFcmToken once settings loading ends, whether it succeeds or fails.
 */
package app.cinema.ui

import android.util.Log
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.SettingsModel
import com.teldarex.trinum.trinumdal.models.SplashModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class SettingsLoadCallback : SettingsManager.SettingsManagerInterface {
    override fun onGetSettings(settings: SettingsModel) {
        // The default handler runs before the log line and the token update.
        super.onGetSettings(settings)
        Log.d("MOVIES_APP", "Settings saved")
        SettingsPresenter.updateFcmToken()
    }

    override fun onGetSplash(splash: SplashModel) {
        super.onGetSplash(splash)
    }

    /**
     * The interface default is not called on error, but the token update still runs.
     */
    override fun onError(error: TrinumError) {
        SettingsPresenter.updateFcmToken()
    }

    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }
}
