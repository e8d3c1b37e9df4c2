/*
 * Reads an email address from a form and, when the options item with id done is chosen, checks it
 * and either passes it to the host activity's resetPassword or shows an error dialog. onCreate
 * turns on the options menu so that onOptionsItemSelected is called, and onCreateView keeps the
 * email field that resetPass reads later.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.util.CytatroInfoDialog;
import com.cytatro.util.Utils;

/**
 * Simple {@link Fragment} subclass.
 * Use the {@link ForgotPasswordRefactor#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ForgotPasswordRefactor extends BaseFragment {

    private View mView;
    private EditText mEmail;
    /**
     * Callback the host activity must implement; resetPass casts getActivity() to it, so any other
     * host throws ClassCastException.
     */
    public interface ForgotPasswordActions{
        void resetPassword(String email);
    }


    public ForgotPasswordRefactor() {
        // Required empty public constructor
    }


    public static ForgotPasswordRefactor newInstance() {
        Bundle args = new Bundle();
        ForgotPasswordRefactor fragment = new ForgotPasswordRefactor();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.forgot_password_fragment, container, false);
        mEmail = (EditText) mView.findViewById(R.id.etxt_login_email);
        return mView;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other item ids fall through untouched, and the super result is returned in both cases.
        if (item.getItemId() == R.id.done){
            resetPass();
        }
        return super.onOptionsItemSelected(item);
    }

    private void resetPass(){
        String email = mEmail.getText().toString();
        String errMsg = "";
        if(email.equals("")){
            errMsg = "Debe ingresar su email\n";
        }


        // errMsg holds at most one message: when both checks fail, this later assignment wins, so
        // the format message is the one shown.
        if(!Utils.isValidEmailAddress(email)){
            errMsg = "Ingrese un email válido\n";
        }


        // An empty errMsg means both checks passed.
        if(errMsg.equals(""))
        {
            ((ForgotPasswordActions)getActivity()).resetPassword(email);

        }else{
            new CytatroInfoDialog()
                    .newCinemxInfoDialog(getString(R.string.error),errMsg, "OK")
                    .show(getFragmentManager(), null);

        }
    }


}
