/*
 * Shows the signed-in user's email, first name and last name in editable fields and sends the
 * edited values to the host activity. The host must implement ProfileFragmentActions, which
 * supplies the current user and performs the update. Every onResume refills the fields from the
 * host's user, so any edits not yet sent are overwritten.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytatro.AnalyticsManager;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.User;

public class ProfileFragment extends BaseFragment {
    private EditText etxtEmail;
    private EditText etxtName;
    private EditText etxtLast;
    private View mView;

    /**
     * Taken from the hosting activity in onCreate; the cast throws if the activity does not
     * implement ProfileFragmentActions.
     */
    private ProfileFragmentActions mListener;

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener = (ProfileFragmentActions) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.profile_fragment, container, false);
        etxtEmail = (EditText) mView.findViewById(R.id.etxt_profile_email);
        etxtName = (EditText) mView.findViewById(R.id.etxt_profile_name);
        etxtLast = (EditText) mView.findViewById(R.id.etxt_profile_last_name);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filling happens on every resume rather than once, so the fields follow any change the
        // host made to its user while this screen was away.
        fillView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void fillView() {
        User mUser = mListener.getUser_2();
        // The listener is set again on each resume, replacing the previous one on the same button.
        mView.findViewById(R.id.btn_update_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).updateDataTracker();
                // A new User carries only the three edited fields; anything else held by the
                // host's user is not copied into it.
                User user = new User();
                // String.valueOf keeps the raw field text, so empty fields are sent as empty
                // strings.
                user.setFirst_name(String.valueOf(etxtName.getText()));
                user.setLast_name(String.valueOf(etxtLast.getText()));
                user.setEmail(String.valueOf(etxtEmail.getText()));
                mListener.updateUserAction(user);
            }
        });
        etxtEmail.setText(mUser.getEmail());
        etxtName.setText(mUser.getFirst_name());
        etxtLast.setText(mUser.getLast_name());
    }

    /**
     * Contract the hosting activity implements: getUser_2 supplies the user shown in the fields,
     * and updateUserAction receives the edited values.
     */
    public interface ProfileFragmentActions {
        void updateUserAction(User user);
        User getUser_2();
    }
}
