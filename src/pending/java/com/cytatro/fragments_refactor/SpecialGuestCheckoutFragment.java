/*
 * Asks the signed-in user for a ten-character special guest code and checks it with
 * ValidateNipManager. Continue reads and validates the input, then posts the code behind a loading
 * view, or shows an info dialog when the field is wrong or no user is signed in. On success the
 * fragment removes itself and adds LinkIECheckoutFragment with the returned member id, the entered
 * code and the purchase callback. Creating it logs a screen view to analytics and Facebook and
 * sets the window to show the keyboard and resize for it.
 */
package com.cytatro.fragments_refactor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.User;
import com.cytatro.services.manager.ValidateNipManager;
import com.cytatro.util.CytatroInfoDialog;

import java.util.HashMap;

public class SpecialGuestCheckoutFragment extends FragmentOverlappedBase implements ValidateNipManager.ValidateIEManagerInterface {


    //------------- Views
    private View mView;

    //------------- Variables
    private String ieCode;
    /**
     * Set only by newInstance and kept in this field, not in the arguments Bundle.
     */
    private SelectTicketsFragment.PurchaseFragmentAction mInterfacePurchaseAction;

    public static SpecialGuestCheckoutFragment newInstance(SelectTicketsFragment.PurchaseFragmentAction interfacePurchaseAction) {
        Bundle args = new Bundle();
        SpecialGuestCheckoutFragment fragment = new SpecialGuestCheckoutFragment();
        fragment.setArguments(args);
        fragment.mInterfacePurchaseAction = interfacePurchaseAction;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getIntance(mContext).sendScreen("IE_VERIFICAR");
        FacebookTracker.trackViewedContent("IE_VERIFICAR");
        ((BaseActivity)mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_special_guest_checkout, container, false);
        // Makes the root view consume taps so they do not reach views beneath this overlapping
        // fragment.
        mView.setClickable(true);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read and the request started before the keyboard is hidden.
                sendSpecialGuest();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
            }
        });
    }


    private void sendSpecialGuest() {
        AnalyticsManager.getIntance(mContext).verificarIETracker();
        ieCode = ((EditText) mView.findViewById(R.id.nro_special_guest)).getText().toString();
        // Exactly ten characters are needed; a nine-character entry gets the empty_fields dialog.
        if (!ieCode.equals("") && ieCode.length() == 10) {
            if (User.getCurentUser() != null) {
                HashMap<String, String> postParams = new HashMap<>();
                // The server receives the code_ie prefix plus the code, while ieCode keeps the
                // unprefixed code passed on to the next screen.
                postParams.put("iecode", getString(R.string.code_ie) + ieCode);
                showLoadingView();
                new ValidateNipManager(mContext, this, postParams).executeAPIRequest();
            } else {
                new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.error_login_ie), "OK")
                        .show(getFragmentManager(), null);
            }
        } else {
            new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.empty_fields), "OK")
                    .show(getFragmentManager(), null);
        }
    }

    @Override
    public void onValidateIESuccess(String memberId) {
        dismissLoadingView();
        // This screen is removed first, then the link screen is added and put on the back stack;
        // commitAllowingStateLoss allows the commit even after the activity state has been saved.
        removeFragment(this);
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.container, LinkIECheckoutFragment.newInstance(memberId, ieCode, mInterfacePurchaseAction));
            transaction.addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        // A reply arriving after the fragment is detached only closes the loading view.
        if (getActivity() != null && isAdded()) {
            String error;
            // Only this exact server message maps to the invalid-code text; any other error shows
            // the connection message.
            if (err.equals("Error al ingresar el Invitado Especial")) {
                error = getString(R.string.IE_invalida);
            } else {
                error = getString(R.string.error_connection);
            }
            new CytatroInfoDialog().newCinemxInfoDialog("", error, "OK").show(getFragmentManager(), null);
        }
    }



}
