/*
 * Applies a chosen movie version as the session filter. When a FilterInterface is present, a click
 * closes the filter and pops the current screen with onBackPressed. It then shows the version and
 * filters by its id. mContext must be a BaseActivity and mVersion must be non-null.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.view.View;

import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.Version;
import com.cytatro.interfaces.FilterInterface;

public class SessionsMovieListener implements View.OnClickListener {

    private FilterInterface filterInterface;
    private Version mVersion;
    private Context mContext;

    public SessionsMovieListener(Context context, FilterInterface filterInterface, Version version) {
        this.filterInterface = filterInterface;
        mVersion = version;
        mContext = context;
    }

    @Override
    public void onClick(View v) {

        // With a null FilterInterface the click is ignored, and the screen is not popped.
        if (filterInterface != null) {
            filterInterface.setFilterStatus(false);
            ((BaseActivity) mContext).onBackPressed();
            filterInterface.changeView(mVersion);
            filterInterface.filterAction(mVersion.getVersionId());
        }
    }
}
