/*
 * Supplies a value on demand for LoopPackagesFragment. Mode 0 builds a new LoopPackageAdapter; any
 * other mode shows loading and then starts a payment status check on the fragment's presenter,
 * returning b0_2.a.
 */
package app.loop;

import android.os.Handler;
import android.os.Looper;

import app.cinema2.LoopPurchaseFragment;
import app.ui4.LoopPackageAdapter;

import ct.b0_2;

public final class ProfileLoadCallback implements kotlin.jvm.functions.Function0<Object> {
    // 0: create the package adapter, otherwise: show loading and check the payment status
    public final int mode;
    public final LoopPackagesFragment fragment;

    public ProfileLoadCallback(LoopPackagesFragment loopPackagesFragment, int i) {
        this.mode = i;
        this.fragment = loopPackagesFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Each call builds a new adapter. Its two LoopInscriptionCallback instances share
                // this fragment and differ only by mode, 1 and 2.
                return new LoopPackageAdapter(new LoopInscriptionCallback(this.fragment, 1), new LoopInscriptionCallback(this.fragment, 2));
            default:
                this.fragment.showLoading(null);
                LoopPackagesFragment loopPackagesFragment = this.fragment;
                LoopPurchaseFragment loopPurchaseFragment = loopPackagesFragment.presenter;
                // With no presenter, loading has already been shown but the status check is
                // skipped.
                if (loopPurchaseFragment == null) {
                    return b0_2.a;
                }
                Handler handler = loopPurchaseFragment.pollHandler;
                // The handler is created on the main looper only the first time and is kept on the
                // presenter, so later calls reuse it before checkPaymentStatus runs.
                if (handler == null) {
                    loopPurchaseFragment.pollHandler = new Handler(Looper.getMainLooper());
                }
                loopPurchaseFragment.checkPaymentStatus();
                return b0_2.a;
        }
    }
}
