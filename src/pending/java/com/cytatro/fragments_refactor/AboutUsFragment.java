/*
 * Shows a title and an HTML body fetched from the server. The view is inflated and a loading
 * indicator is shown before an AboutUsManager request starts. The request reports back through
 * onDataSuccess or onError, and each of these first dismisses the indicator. mView is kept so
 * those callbacks can reach the two text views after onCreateView has returned.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.services.manager.AboutUsManager;

import java.util.HashMap;
import java.util.Map;

public class AboutUsFragment extends BaseFragment implements AboutUsManager.AboutUsManagerInterface {
    private View mView;

    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.about_us_fragment, container, false);
        showLoadingView();
        new AboutUsManager(mContext, this).executeAPIRequest();
        return mView;
    }


    @Override
    public void onDataSuccess(HashMap<String, String> data) {
        dismissLoadingView();
        if (data != null) {
            // Every entry writes into the same title and content views, so when the map holds
            // several entries the one iterated last stays on screen, and HashMap iteration order
            // is unspecified. A null map leaves the text as inflated.
            for (Map.Entry<String, String> entry : data.entrySet()){
                ((TextView) mView.findViewById(R.id.title)).setText(String.valueOf(entry.getKey()));
                ((TextView) mView.findViewById(R.id.content)).setText(Html.fromHtml(String.valueOf(entry.getValue())));
            }
        }

    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(mContext, err , Toast.LENGTH_SHORT).show();

    }


}
