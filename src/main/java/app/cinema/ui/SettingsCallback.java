/*
 * Adapts SettingsManager callbacks for a WalletFragment: start, finish, error and splash events
 * are handed to shared helper functions, and a settings response additionally lowers the
 * fragment's loading count and, when present, passes the model on for wallet card types.
 */
package app.cinema.ui;

import app.callbacks3.BaseManagerCallbacksKt;
import app.callbacks3.SplashCallbacks;

import com.teldarex.trinum.trinumdal.managers.SettingsManager;
import com.teldarex.trinum.trinumdal.models.SettingsModel;
import com.teldarex.trinum.trinumdal.models.SplashModel;
import com.teldarex.trinum.trinumdal.service.TrinumError;

public final class SettingsCallback implements SettingsManager.SettingsManagerInterface {
    public final WalletFragment owner;

    public SettingsCallback(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override
    public final void finishService() {
        BaseManagerCallbacksKt.dispatchFinish((SettingsManager.SettingsManagerInterface)this);
    }

    @Override
    public final void initService() {
        BaseManagerCallbacksKt.dispatchStart((SettingsManager.SettingsManagerInterface)this);
    }

    @Override
    public final void onError(TrinumError trinumError) {
        BaseManagerCallbacksKt.dispatchError((SettingsManager.SettingsManagerInterface)this, trinumError);
    }

    @Override
    public final void onGetSettings(SettingsModel settingsModel) {
        // The shared settings handler runs first; decrementLoading is called even for a null
        // model, so the loading count drops once per response, empty or not, while
        // postWalletCardTypes only ever gets a non-null model.
        SplashCallbacks.onSettings((SettingsManager.SettingsManagerInterface)this, settingsModel);
        this.owner.decrementLoading();
        if (settingsModel != null) {
            this.owner.postWalletCardTypes(settingsModel);
        }
    }

    @Override
    public final void onGetSplash(SplashModel splashModel) {
        SplashCallbacks.onSplash((SettingsManager.SettingsManagerInterface)this, splashModel);
    }
}
