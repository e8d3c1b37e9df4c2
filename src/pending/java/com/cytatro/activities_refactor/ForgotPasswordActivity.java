/*
 * Password reset screen. The hosted ForgotPasswordRefactor fragment calls resetPassword with an
 * email address. That shows the loading view and sends the address as the email post parameter
 * through a ForgotPasswordManager, which reports to onDataSuccess or onError. Both callbacks hide
 * the loading view. On success a confirmation dialog appears, and its OK button closes the
 * activity; on failure the error text appears as a short toast.
 */
package com.cytatro.activities_refactor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.fragments_refactor.ForgotPasswordRefactor;
import com.cytatro.services.manager.ForgotPasswordManager;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseInnerActivity implements ForgotPasswordManager.ForgotPassInterface, ForgotPasswordRefactor.ForgotPasswordActions {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSectionTitle(getString(R.string.reset_password));
        replaceInnerFragment(ForgotPasswordRefactor.newInstance(), false);
        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("RECUPERAR_CONTRASEÑA");
        FacebookTracker.trackViewedContent("RECUPERAR_CONTRASEÑA");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the done_menu items, then leaves the return value to the base class.
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void resetPassword(String email) {
        showLoadingView();
        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("email", email);
        ForgotPasswordManager manager = new ForgotPasswordManager(getApplicationContext(), this, postParams);
        manager.executeAPIRequest();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onDataSuccess() {
        dismissLoadingView();
        // The dialog tells the user that reset instructions are on their way by email. Its single
        // button cancels the dialog and finishes the activity.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Operación Exitosa");
        alertDialog.setMessage("En unos instantes recibirá un email con las instrucciones para recuperar su contraseña");
        alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });

        alertDialog.show();

    }


    @Override
    public void onError(String err) {
        dismissLoadingView();
        // The toast uses the base context, so it is not tied to this activity's window.
        Toast.makeText(getBaseContext(), err, Toast.LENGTH_SHORT).show();
    }
}
