/*
 * Shows the about-us screen: it sets the inner toolbar title to the app name and places a new
 * AboutUsFragment with no transition animation.
 */
package com.cytatro.activities_refactor;

import android.os.Bundle;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.fragments_refactor.AboutUsFragment;

public class AboutUsActivity extends BaseInnerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSectionTitle(getString(R.string.app_name));
        replaceInnerFragment(AboutUsFragment.newInstance(), BaseActivity.AnimType.NONE, false);

    }
}
