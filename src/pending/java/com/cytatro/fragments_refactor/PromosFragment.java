/*
 * Builds the promotions list screen. Each time the view is created it records a screen view,
 * starts one PromosManager request and may show the promos tutorial. The request reports back
 * through onDataSuccess or onError, and both hide the loading view that getPromos shows.
 * PromosAdapter calls openPromo when a promo is tapped.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.net.Uri;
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
import com.cytatro.adapters.PromosAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Promo;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.services.manager.PromosManager;

import java.util.List;

/**
 * Lists promotions from the API. Tapping one opens its URL in the browser.
 */
public class PromosFragment extends BaseFragment implements PromosManager.PromosManagerInterface, PromosAdapter.PromosAdapterActions {

    private View mView;
    private ListView listPromo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        setTitleSection(getString(R.string.promos));
        mView = inflater.inflate(R.layout.list_general_view, container, false);
        listPromo = (ListView) mView.findViewById(R.id.list_general);
        // Tracked each time the view is created, so returning from the back stack counts as
        // another view.
        AnalyticsManager.getIntance(mContext).sendScreen("PROMOCIONES");
        FacebookTracker.trackViewedContent("PROMOCIONES");
        // A new request is sent every time the view is rebuilt. The list is not cached between
        // views.
        getPromos();

        // The tutorial dialog appears only while DataManager reports the PROMOS tutorial as not
        // yet shown.
        if (!DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.PROMOS)) {
            TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.PROMOS).show(getFragmentManager(), null);
        }
        return mView;
    }

    private void getPromos() {
        // The loading view is shown before the request starts, so a quick callback cannot hide it
        // before it appears.
        showLoadingView();
        new PromosManager(mContext, this).executeAPIRequest();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    @Override
    public void onDataSuccess(List<Promo> promos) {
        dismissLoadingView();
        // A null result leaves the list without an adapter. The loading view is still dismissed.
        if(promos != null) {
            PromosAdapter promosAdapter = new PromosAdapter(mContext, promos, this);
            listPromo.setAdapter(promosAdapter);
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void openPromo(Promo promo) {
        // The promotion is tracked before the URL is checked, so taps on promos with no URL are
        // still counted.
        AnalyticsManager.getIntance(mContext).promotionTracker(promo.getTitle());
        String url = promo.getUrl();
        // With a null or empty URL nothing opens and no message is shown.
        if (url != null && !url.isEmpty()) {
            if(!url.startsWith("http://") && !url.startsWith("https://")){
                url = "https://" + url;
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }
}
