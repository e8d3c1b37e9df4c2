/*
 * Lists news items fetched from the server each time the view is created. It reports the screen to
 * analytics and Facebook tracking and may show the news tutorial dialog. `getNews` shows the
 * loading view and starts the request. `NewsManager` then calls either `onDataSuccess`, which
 * fills the list, or `onError`, which shows the message; both dismiss the loading view.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.adapters.NewsAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.News;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.services.manager.NewsManager;

import java.util.List;

public class NewsFragment extends BaseFragment implements NewsManager.NewsManagerInterface {

    private View mView;

    private ListView newsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);
        setTitleSection(getString(R.string.news));

        mView = inflater.inflate(R.layout.list_general_view, container, false);

        newsList = ((ListView)mView.findViewById(R.id.list_general));

        // The screen is logged on every view creation, including when returning from the back
        // stack.
        AnalyticsManager.getIntance(mContext).sendScreen("NOVEDADES");
        FacebookTracker.trackViewedContent("NOVEDADES");

        getNews();

        // The flag is only read here, so the dialog appears on each view creation while it stays
        // unset.
        if(!DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.NEWS)) {
            TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.NEWS).show(getFragmentManager(), null);
        }

        return mView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    private void getNews() {
        showLoadingView();
        new NewsManager(mContext, this).executeAPIRequest();
    }

    @Override
    public void onDataSuccess(List<News> news) {
        dismissLoadingView();

        // A null result leaves the list without an adapter; only the loading view is dismissed.
        if(news != null){
            NewsAdapter newsAdapter = new NewsAdapter(mContext, news);
            newsList.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onError(String err) {
        // Dismisses the loading view opened by `getNews` so a failed request does not leave it on
        // screen.
        dismissLoadingView();
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }
}
