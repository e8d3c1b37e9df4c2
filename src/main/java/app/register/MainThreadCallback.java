package app.register;

import android.os.Handler;
import android.os.Looper;

import app.registration.RegisterPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 hands out the fragment's activity (the store owner of its activity-scoped view models). Any other kind shows the loading view, then the payment status
 * check, and returns Unit.
 */
public final class MainThreadCallback implements Function0<Object> {
    public final int kind;
    public final UserRegistrationFragment owner;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UserRegistrationFragment fragment = owner;
        switch (kind) {
            case 0:
                return fragment.requireActivity();
            default:
                fragment.showLoading(null);
                RegisterPresenter presenter = fragment.presenter;
                if (presenter != null) {
                    Handler handler = presenter.handler;
                    // Makes sure presenter.handler is set and bound to the main looper before the
                    // check runs. An existing handler is kept.
                    if (handler == null) {
                        presenter.handler = new Handler(Looper.getMainLooper());
                    }
                    presenter.checkRegisterPaymentStatus();
                }
                return Unit.INSTANCE;
        }
    }

    public MainThreadCallback(UserRegistrationFragment fragment, int type) {
        this.kind = type;
        this.owner = fragment;
    }
}
