/*
 * Inner screen with a back-arrow toolbar, built on activity_inner_base. Fragments change its
 * centered title and color through the BaseFragmentActions methods, which delegate to the toolbar
 * hooks.
 */
package com.cytatro.bases_refactor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cytatro.R;

public class BaseInnerActivity extends ToolbarActivity {

    public static final String TAG_SESSION_KEY = "session";

    protected Toolbar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity.onCreate, so the entry transition is already chosen before the
        // layout is inflated.
        CytatroApplication.activityCreated();
        setContentView(R.layout.activity_inner_base);

        mActionBar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(mActionBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CytatroApplication.activityResumed();
    }
  
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button, popping a fragment or
                // finishing with the exit transition.
                backWithAnimation();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setSectionTitle(String title) {
        if (mActionBar != null) {
            // The title goes into a custom centered TextView inside the toolbar, not into the
            // toolbar's own title.
            TextView toolbarTitle = (TextView)mActionBar.findViewById(R.id.action_bar_title_centered);
            toolbarTitle.setText(title);
        }
    }

    @Override
    protected void setToolbarColor(int color) {
        if (mActionBar != null) {
            mActionBar.setBackgroundColor(color);
            // Any nonzero color keeps the content below the toolbar. A color of 0, which is fully
            // transparent, lets the content extend under it.
            if (color != 0) {
                setColorPinkToolbar();
            } else {
                setTransparentToolbar();
            }
        }
    }

    @Override
    protected void setTitleGravity(int gravity) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        CytatroApplication.activityPaused();
    }

    @Override
    public void setNavigationBarTitle(String title) {
        setSectionTitle(title);
    }

    @Override
    public void setColorBackgroundToolbar(int color) {
        setToolbarColor(color);
    }
}
