/*
 * Hosts ProfileFragment for editing the signed-in user's first and last name. mUser is reloaded
 * from User.getCurentUser() on each resume and given to the fragment through getUser_2. When the
 * fragment calls updateUserAction, the names are posted through UserManager; a successful reply
 * closes the screen, and an error keeps it open and shows a toast.
 */
package com.cytatro.activities_refactor;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.ProfileFragment;
import com.cytatro.services.manager.UserManager;

import java.util.HashMap;

public class ProfileActivity extends BaseInnerActivity implements
        UserManager.UserManagerInterface,
        ProfileFragment.ProfileFragmentActions{

    private User mUser = new User();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarColor(0);
        setSectionTitle(getString(R.string.my_profile_menu));
        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("MIS_DATOS");
        FacebookTracker.trackViewedContent("MIS_DATOS");
        // A plain replace commit is used here instead of replaceInnerFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ProfileFragment.newInstance()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so that changes made on other screens show when the user comes
        // back.
        mUser = User.getCurentUser();
        setToolbarColor(0);
    }

    @Override
    public void onDataSucces(User user) {
        dismissLoadingView();
        mUser = user;
        // Success closes the profile screen straight away, so the stored user is only kept until
        // the activity finishes.
        finish();
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(this, err,Toast.LENGTH_SHORT).show();
        Log.d("Cytatro_Log",err);
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public User getUser_2() {
        return mUser;
    }

    @Override
    public void updateUserAction(User user) {

        showLoadingView();
        // Only first_name and last_name go into the request; no other User fields are sent.
        HashMap<String,String> postParams = new HashMap<>();
        postParams.put("first_name",user.getFirst_name());
        postParams.put("last_name",user.getLast_name());

        UserManager manager = new UserManager(getApplicationContext(),this,postParams);
        manager.executeAPIRequest();
    }
}
