/*
 * Drives the loop registration screen through the attached fragment held in `b`, which may be
 * null, so each method checks it first. It builds the loop payment request from the fragment's
 * registration view model, checks a Stripe payment's status by session id through UserManager, and
 * opens a birthday date picker capped at today. The `handler` and `pendingRetry` fields form a
 * pair: a scheduled retry callback can only be removed while both are set, and cancelPendingRetry
 * clears both.
 */
package app.cinema2;

import android.app.DatePickerDialog;
import android.os.Handler;

import com.cytatro.R;
import com.teldarex.trinum.trinumdal.input.LoopOptionInputModel;
import com.teldarex.trinum.trinumdal.input.PostLoopPaymentInputModel;
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel;
import com.teldarex.trinum.trinumdal.managers.UserManager;

import app.cinema.model.DaySelection;
import app.cinema.model.ProcedureOptionViewModel;
import app.loop.DatePickerListener;
import app.loop.LoopRegistrationFragment;
import app.payment4.DispatchThunk;
import app.presenter.DispatchRunnable;
import app.shared.SharedScreen;
import app.user.RegisterPaymentListener;
import app.viewmodel2.IEActionType;
import app.viewmodel2.ProductGroupViewModel;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTime;

public final class LoopRegistrationPresenter extends androidx.fragment.app.ScreenPresenter<LoopRegistrationFragment> implements SharedScreen {
    public Object payload;
    public Handler handler;
    public DispatchRunnable pendingRetry;
    public String stripeSessionId;

    /**
     * Returns null when no fragment is attached; otherwise copies the registration fields into a
     * register model passed true, wraps it with the selected id in a one-element option list, and
     * adds the category value and the selected item's price, either of which may be null.
     */
    public final PostLoopPaymentInputModel buildLoopPaymentRequest() {
        LoopRegistrationFragment fragment = (LoopRegistrationFragment) this.b;
        if (fragment != null) {
            ProductGroupViewModel registrationViewModel = fragment.getRegistrationViewModel();
            String str = registrationViewModel.name;
            String str2 = registrationViewModel.code;
            String str3 = registrationViewModel.label;
            String str4 = registrationViewModel.groupName;
            String str5 = registrationViewModel.imageUrl;
            String str6 = registrationViewModel.description;
            DaySelection daySelection = registrationViewModel.sessionConfig;
            // The session config is turned into a string, or left null when there is none.
            String str7 = daySelection != null ? daySelection.asString() : null;
            // The constructor is positional, so swapping two string arguments sends a field under
            // the wrong name without any compile error.
            PostRegisterInputModel registerModel = new PostRegisterInputModel(str, str2, str3, null, null, str4, null, null, str5, str6, str7, null, null, null, true, null, null, null);
            LoopOptionInputModel optionModel = new LoopOptionInputModel(registrationViewModel.selectedId, registerModel);
            IEActionType category = registrationViewModel.category;
            ProcedureOptionViewModel selectedItem;
            return new PostLoopPaymentInputModel(category != null ? category.value : null,
                    (selectedItem = registrationViewModel.findSelectedItem()) != null ? Double.valueOf(selectedItem.getPrice()) : null,
                    CollectionsKt.listOf(optionModel));
        }
        return null;
    }

    /**
     * With no session id there is nothing to check, so it stops any scheduled retry and hides the
     * loading indicator instead.
     */
    public final void verifyStripePayment() {
        String str = this.stripeSessionId;
        if (str == null) {
            cancelPendingRetry();
            LoopRegistrationFragment fragment = (LoopRegistrationFragment) this.b;
            if (fragment != null) {
                fragment.hideLoading();
            }
            return;
        }
        // The same handler type is built with 0 and with 1 for the success and failure callbacks,
        // and the listener receives all three callbacks.
        LoopResultHandler onSuccess = new LoopResultHandler(this, 0);
        LoopResultHandler onFailure = new LoopResultHandler(this, 1);
        DispatchThunk onNotReady = new DispatchThunk(this, 11);
        UserManager.Companion.getInstance().postRegisterStripePaymentStatus(str, new RegisterPaymentListener(onNotReady, onSuccess, onFailure));
    }

    public final void showBirthdayPicker() {
        // Today at midnight is both the initial selection and the latest allowed date, so a future
        // birthday cannot be picked.
        DateTime DATE = new DateTime().withTimeAtStartOfDay();
        LoopRegistrationFragment fragment = (LoopRegistrationFragment) this.b;
        if (fragment != null) {
            DatePickerListener listener = new DatePickerListener(fragment, 0);
            // Joda months run from 1 while DatePickerDialog expects months from 0, hence the minus
            // one; March is 3 in Joda and 2 here.
            DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireContext(), listener, DATE.getYear(), DATE.getMonthOfYear() - 1, DATE.getDayOfMonth());
            datePickerDialog.setTitle(R.string.birthday);
            datePickerDialog.getDatePicker().setMaxDate(DATE.getMillis());
            datePickerDialog.show();
        }
    }

    /**
     * Removes the callback only when both the runnable and the handler are set, then clears both
     * fields in every case, so a second call does nothing.
     */
    public final void cancelPendingRetry() {
        DispatchRunnable dispatchRunnable = this.pendingRetry;
        if (dispatchRunnable != null) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(dispatchRunnable);
            }
        }
        this.pendingRetry = null;
        this.handler = null;
    }

    public LoopRegistrationPresenter(Object payload, int mode) {
        super(payload, mode);
    }
}
