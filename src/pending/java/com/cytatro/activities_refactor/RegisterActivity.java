/*
 * Shows RegisterFragment for creating an account and logs the screen view to analytics and to the
 * Facebook tracker. While the screen is shown it keeps the toolbar color at 0, and when the
 * activity is destroyed it sets the color to bright_pink.
 */
package com.cytatro.activities_refactor;

import android.os.Bundle;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.fragments_refactor.RegisterFragment;

public class RegisterActivity extends BaseInnerActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSectionTitle(getString(R.string.create_account));
        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("CREAR_CUENTA");
        FacebookTracker.trackViewedContent("CREAR_CUENTA");
        replaceInnerFragment(RegisterFragment.newInstance(),false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume so the color still holds after returning from another screen.
        setToolbarColor(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setToolbarColor(R.color.bright_pink);
    }
}
