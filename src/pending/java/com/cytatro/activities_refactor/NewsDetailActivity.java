/*
 * Shows one news item in NewsDetailFragment. If the launching intent carries a whole News under
 * "news", it is shown at once. Otherwise the id under "new_id" is fetched through
 * NewsDetailManager behind a loading view, and onDataSuccess or onError ends the wait.
 */
package com.cytatro.activities_refactor;

import android.os.Bundle;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.News;
import com.cytatro.fragments_refactor.NewsDetailFragment;
import com.cytatro.services.manager.NewsDetailManager;

public class NewsDetailActivity extends BaseInnerActivity implements NewsDetailManager.NewsDetailManagerInterface{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSectionTitle(getString(R.string.new_title));
        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("NOVEDAD");
        FacebookTracker.trackViewedContent("NOVEDAD");
        News news = (News) getIntent().getExtras().getSerializable("news");

        if (news != null)
            replaceInnerFragment(NewsDetailFragment.newInstance(news), BaseActivity.AnimType.NONE, false);
        else {
            // Reached only when no News object was passed; getLong yields 0 if "new_id" is also
            // absent.
            long news_id = getIntent().getExtras().getLong("new_id");
            showLoadingView();
            NewsDetailManager manager = new NewsDetailManager(getApplicationContext(), this, news_id);
            manager.executeFullRequest();
        }
    }

    @Override
    public void onDataSuccess(News news) {
        dismissLoadingView();
        // A null result only removes the loading view and leaves the container without a news
        // fragment.
        if (news != null) replaceInnerFragment(NewsDetailFragment.newInstance(news), BaseActivity.AnimType.NONE, false);
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        // The manager's error text is shown exactly as received.
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean isActive() {
        return false;
    }
}
