/*
 * Right-hand drawer listing the purchased tickets held in the MainActivity session. onCreateView
 * inflates the list, and onViewCreated attaches an adapter once the view exists.
 */
package com.cytatro.drawers_refactor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.adapters.TicketsDrawerAdapter;
import com.cytatro.bases_refactor.BaseDrawerFragment;
import com.cytatro.beans.PurchasedTicket;

import java.util.List;

public class TicketsDrawer extends BaseDrawerFragment {

    private View mView;
    private ListView listView;

    public static TicketsDrawer newInstance() {
        return new TicketsDrawer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.right_drawer_fragment, container, false);
        // Makes the drawer consume taps so they do not fall through to the screen underneath.
        mView.setClickable(true);
        listView = (ListView) mView.findViewById(R.id.my_tickets_list);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTicketsAdapter();
    }

    /**
     * Fills the list only when hosted by MainActivity with a non-null session; otherwise the list
     * stays without an adapter and shows nothing.
     */
    private void setTicketsAdapter() {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            if (((MainActivity) activity).getSession() != null) {
                // The adapter receives the session's mPurchaseList directly.
                List<PurchasedTicket> tickets = ((MainActivity) getActivity()).getSession().mPurchaseList;
                TicketsDrawerAdapter ticketsDrawerAdapter = new TicketsDrawerAdapter(mContext, tickets);
                listView.setAdapter(ticketsDrawerAdapter);
            }
        }
    }
}
