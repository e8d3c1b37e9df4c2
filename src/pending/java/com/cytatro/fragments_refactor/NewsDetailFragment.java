/*
 * Displays one news item, passed in through the fragment arguments. `newInstance` stores the item
 * as a Serializable under "news" and `onCreate` reads it back. `onCreateView` then inflates the
 * layout and fills in the title, date, HTML content and cover image. The fragment must be created
 * through `newInstance`, since `onCreate` reads the arguments without a null check.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.News;
import com.cytatro.util.GlideUtils;

public class NewsDetailFragment extends BaseFragment {

    private View mView;

    private News mNews;

    public static NewsDetailFragment newInstance(News news) {
        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", news);
        newsDetailFragment.setArguments(bundle);
        return newsDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Runs before `onCreateView`, so `mNews` is set by the time `setUpView` uses it.
        mNews = (News) getArguments().getSerializable("news");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.news_detail_fragment, container, false);

        setUpView();

        return mView;
    }

    private void setUpView() {

        // The arrow view in this layout is hidden on the detail screen.
        mView.findViewById(R.id.arrow).setVisibility(View.GONE);
        ((TextView)mView.findViewById(R.id.title_news_1)).setText(mNews.getTitle());
        ((TextView)mView.findViewById(R.id.date_news_1)).setText(mNews.getDateFormat());
        ((TextView)mView.findViewById(R.id.content_news)).setText(Html.fromHtml(mNews.getContent()));
        // `GlideUtils` loads the cover URL or path into the image view.
        new GlideUtils(mContext).loadImage(mNews.getCover(), ((ImageView) mView.findViewById(R.id.img_news_1)));
    }
}
