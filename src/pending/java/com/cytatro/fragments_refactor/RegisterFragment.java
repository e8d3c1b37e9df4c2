/*
 * Collects name, last name, email and two password fields, checks them, and posts a registration
 * request through RegisterManager, with this fragment receiving the outcome. On success it shows a
 * toast, opens MainActivity with the clear-top and new-task flags and finishes the current
 * activity; on failure it shows an error dialog. Screen views, the create-account tap and leaving
 * by back are reported to analytics.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.User;
import com.cytatro.services.manager.RegisterManager;
import com.cytatro.util.CytatroInfoDialog;
import com.cytatro.util.Utils;

import java.util.HashMap;

public class RegisterFragment extends BaseFragment implements RegisterManager.RegisterManagerInterface {

    private static final String TAG_LOG_ERROR = "CYTATRO-RegisterActivity";
    private EditText etxtName, etxtLastName, etxtEmail, etxtPassword, etxtPasswordC;
    private String fbToken;
    private View mView;

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen view is reported on each creation to both the analytics manager and the
        // Facebook tracker under "CREAR_CUENTA".
        AnalyticsManager.getIntance(mContext).sendScreen("CREAR_CUENTA");
        FacebookTracker.trackViewedContent("CREAR_CUENTA");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_register, container, false);
        etxtName = (EditText) mView.findViewById(R.id.etxt_name);
        etxtLastName = (EditText) mView.findViewById(R.id.etxt_last_name);
        etxtEmail = (EditText) mView.findViewById(R.id.etxt_email);
        etxtPassword = (EditText) mView.findViewById(R.id.etxt_password);
        etxtPasswordC = (EditText) mView.findViewById(R.id.etxt_confirm_password);
        mView.findViewById(R.id.btn_create_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).createAccountEventTracker();
                createAccount();
            }
        });
        return mView;
    }

    /**
     * Realiza las funciones de validación de datos, llena los datos del usuario
     * e inicia el registro.
     */
    public void createAccount() {
        String name = etxtName.getText().toString();
        String lastname = etxtLastName.getText().toString();
        String email = etxtEmail.getText().toString();
        String pass = etxtPassword.getText().toString();
        String cpass = etxtPasswordC.getText().toString();
        // An empty errMsg means every check passed. Any empty field is reported first; otherwise a
        // password mismatch is reported before the email format, so only one message is shown.
        String errMsg = "";

        //Pedir los datos
        if (name.equals("") || lastname.equals("") || email.equals("") || pass.equals("") || cpass.equals("")) {
            errMsg = "Por favor complete todos los campos\n";
        } else {
            if (!pass.equals(cpass)) {
                errMsg = errMsg + "Verifique las contraseñas ingresadas\n";
            }else if(!Utils.validEmail(etxtEmail.getText().toString())){
                errMsg = getString(R.string.email_invalid);
            }else if(!Utils.validEmail(etxtEmail.getText().toString())){
                errMsg = getString(R.string.email_invalid);
            }
        }

        if (errMsg.equals("")) {
            showLoadingView();
            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("first_name", name);
            postParams.put("last_name", lastname);
            postParams.put("email", email);
            postParams.put("password", pass);
            // Device identifiers go with the credentials: the UUID from Utils and the push
            // registration id from DataManager, with type fixed to android.
            postParams.put("uuid", Utils.getUUID(mContext));
            postParams.put("gcmid", DataManager.getInstance(mContext).getGCMRegId());
            postParams.put("type", "android");
            if (fbToken != "" && fbToken != null){
                postParams.put("fbaccess_token", fbToken);
            }
            // executeFullRequest reports back through onDataSuccess or onError.
            new RegisterManager(mContext, this, postParams).executeFullRequest();
        } else {
            new CytatroInfoDialog().newCinemxInfoDialog(getString(R.string.error), errMsg, "OK").show(getFragmentManager(), null);
        }
    }

    @Override
    public void onDataSuccess(User user) {
        dismissLoadingView();
        Toast.makeText(mContext, "¡El registro fue exitoso!", Toast.LENGTH_SHORT).show();
        if (!isAdded())
            return;
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        if (isAdded())
           new CytatroInfoDialog().newCinemxInfoDialog(getString(R.string.error),  getString(R.string.error_register_email), "OK").show(getFragmentManager(), null);
    }

    /**
     * Records an uncompleted-registration event after the base back handling runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsManager.getIntance(mContext).createAccountUncompletedEventTracker();
    }
}
