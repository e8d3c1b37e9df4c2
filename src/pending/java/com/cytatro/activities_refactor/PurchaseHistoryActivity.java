/*
 * Lists purchased tickets. PurchaseHistoryFragment is placed once in onCreate, and each onResume
 * requests the history again through PurchaseHistoryManager behind a loading view. The returned
 * tickets are stored in the activity and pushed into the fragment's adapter if that fragment still
 * fills the container; errors dismiss the loading view and show a toast.
 */
package com.cytatro.activities_refactor;

import android.os.Bundle;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.PurchasedTicket;
import com.cytatro.fragments_refactor.PurchaseHistoryFragment;
import com.cytatro.services.manager.PurchaseHistoryManager;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryActivity extends BaseInnerActivity
        implements PurchaseHistoryManager.PurchaseHistoryInterface{

    /**
     * Holds the most recent reply, replaced in full on each successful fetch.
     */
    List<PurchasedTicket> tickets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarColor(0);
        setSectionTitle(getString(R.string.purchase_history));
        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("MIS_COMPRAS");
        FacebookTracker.trackViewedContent("MIS_COMPRAS");
        replaceInnerFragment(PurchaseHistoryFragment.newInstance(),BaseActivity.AnimType.NONE,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, coming back from another screen also refreshes
        // the list, at the cost of one request each time.
        getPurchaseHistory();
    }

    private void getPurchaseHistory(){
        showLoadingView();
        PurchaseHistoryManager manager = new PurchaseHistoryManager(this,this,false);manager.executeAPIRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDataPurchaseSuccess(List<PurchasedTicket> transactions) {
        dismissLoadingView();
        tickets = transactions;

        // Checked because another fragment may fill the container by the time the reply arrives;
        // in that case the list is only kept in tickets.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PurchaseHistoryFragment)
            ((PurchaseHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.container)).setHistoryAdapter(transactions);

    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        // The application context is used, so the toast does not depend on this activity still
        // being shown.
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
