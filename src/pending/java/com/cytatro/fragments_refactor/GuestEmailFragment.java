/*
 * Lets a guest edit an email address and passes it to the host activity through
 * GuestEmailFragmentActions. onCreateView fills the field from the current user when one exists
 * and has an email. onViewCreated wires a clear button and an update button that sends the field's
 * text without any checks.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.User;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link GuestEmailFragment.GuestEmailFragmentActions} interface
 * to handle interaction events.
 * Use the {@link GuestEmailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GuestEmailFragment extends BaseFragment {

    //Views
    private EditText edtEmail;

    //Objects
    private View mView;

    /**
     * Host activity contract; the update click casts getActivity() to it, so the host must
     * implement it.
     */
    public interface GuestEmailFragmentActions {
        void updateEmailGuest(String email);
    }

    public GuestEmailFragment() {
        // Required empty public constructor
    }


    public static GuestEmailFragment newInstance() {
        Bundle args = new Bundle();
        GuestEmailFragment fragment = new GuestEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.guest_email_fragment, container, false);
        edtEmail = (EditText) mView.findViewById(R.id.etxt_profile_email);
        String email = null;
        // With no current user, or a user without an email, the field keeps its layout default.
        if (User.getCurentUser() != null) {
            email = User.getCurentUser().getEmail();
        }
        if (email != null) {
            edtEmail.setText(email);
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mView.findViewById(R.id.img_btn_profile_email_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtEmail.setText("");
            }
        });

        // The text goes to updateEmailGuest as typed, with no trimming or format check here, so an
        // empty field sends an empty string.
        mView.findViewById(R.id.update_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GuestEmailFragmentActions)getActivity())
                        .updateEmailGuest(String.valueOf(edtEmail
                        .getText()
                        .toString()));
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
