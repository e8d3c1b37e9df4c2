/*
 * Collects a NIP for the current transaction. The host, reached through mContext, must implement
 * EnterNipActions. If the host's transaction already holds a NIP, the field is pre-filled with it.
 * Continue passes a non-empty value back through setValue and closes the fragment with
 * onBackPressed; an empty field shows an info dialog instead.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.ACTransaction;
import com.cytatro.util.CytatroInfoDialog;

public class EnterNipFragment extends FragmentOverlappedBase {

    private View mView;
    private EditText mCode;
    private TextView mTxtGenerateNIP;



    public static EnterNipFragment newInstance() {
        Bundle args = new Bundle();
        EnterNipFragment fragment = new EnterNipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_enter_nip_code, container, false);
        // A clickable root consumes touches so they do not reach views behind the overlay.
        mView.setClickable(true);
        mCode = mView.findViewById(R.id.cod_nip);
        mTxtGenerateNIP = mView.findViewById(R.id.txt_message_generate);
        //Set previous nip if it exists.
        if(((EnterNipActions)mContext).getTransaction() != null &&  ((EnterNipActions)mContext).getTransaction().getNip() != null) {
            mCode.setText(((EnterNipActions)mContext).getTransaction().getNip());
        }

        return mView;}

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTxtGenerateNIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mView.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The value stays "" for an empty field; text made only of spaces is not empty and
                // is accepted.
                String value = "";
                if(!mCode.getText().toString().isEmpty()) {
                    value = mCode.getText().toString();
                }
                if(!value.isEmpty()) {
                    ((EnterNipActions)mContext).setValue(value);
                    onBackPressed();
                } else {
                    new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.empty_NIP_fields), "OK").show(getFragmentManager(), null);
                }

            }
        });

    }

    /**
     * The contract the host must fulfil: give the transaction that may hold an earlier NIP, and
     * take the new one.
     */
    public interface EnterNipActions {
        void setValue(String nip);
        ACTransaction getTransaction();
    }
}
