/*
 * Shows the user's purchased tickets in a parallax list under a header, or an empty-state view
 * when there are none. onCreateView inflates the layout and attaches the header. setHistoryAdapter
 * is called afterwards with the tickets; it builds the adapter and switches between the list and
 * the empty view, so it needs mView and listTickets to be set first.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cytatro.R;
import com.cytatro.adapters.PurchaseHistoryListAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.PurchasedTicket;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.List;

public class PurchaseHistoryFragment extends BaseFragment {
    ParallaxListView listTickets;

    private View mView;
    private View child;

    public static PurchaseHistoryFragment newInstance() {
        Bundle args = new Bundle();
        PurchaseHistoryFragment fragment = new PurchaseHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.purchase_history_fragment, container, false);
        listTickets = (ParallaxListView) mView.findViewById(R.id.list_profile_history);
        // The header is inflated without a parent, then wrapped in a LinearLayout that has
        // list-item layout params (full width, wrapped height). The wrapper, not the header
        // itself, is given to the parallax list.
        child = inflater.inflate(R.layout.header_history_transaction, null);
        LinearLayout item = new LinearLayout(mContext);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        item.setLayoutParams(layoutParams);
        item.addView(child);
        listTickets.addParallaxedHeaderView(item);

        return mView;
    }

    public void setHistoryAdapter(List<PurchasedTicket> items){
        PurchaseHistoryListAdapter myHistoryAdapteradapter = new PurchaseHistoryListAdapter(mContext, items);
        // An empty list hides the list and shows the no-purchases view; a non-empty list does the
        // reverse, so repeated calls keep the two in step.
        if (items.isEmpty()) {
            mView.findViewById(R.id.not_purchase_history).setVisibility(View.VISIBLE);
            listTickets.setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.not_purchase_history).setVisibility(View.GONE);
            listTickets.setVisibility(View.VISIBLE);
        }

        // The adapter is set even for an empty list, so any previous tickets are replaced.
        listTickets.setAdapter(myHistoryAdapteradapter);

    }
}
