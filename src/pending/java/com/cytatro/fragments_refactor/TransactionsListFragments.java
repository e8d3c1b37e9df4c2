/*
 * Fills a ListView with the history of the special guest held in the host activity's session,
 * through TransactionListAdapter. The host must implement TransactionListActions, which onCreate
 * casts to. When the guest or its history is null, no adapter is set and the list stays empty.
 * Nothing is fetched from the network here, so the list reflects whatever SpecialGuestFragment
 * stored in the session.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.SpecialGuestActivitySession;
import com.cytatro.adapters.TransactionListAdapter;
import com.cytatro.bases_refactor.BaseFragment;

public class TransactionsListFragments extends BaseFragment {

    /**
     * No arguments bundle is set, because the fragment needs nothing beyond the host session.
     */
    public static TransactionsListFragments newInstance() {
        return new TransactionsListFragments();
    }

    private TransactionListActions mActiticyListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActiticyListener = (TransactionListActions) getActivity();
        AnalyticsManager.getIntance(mContext).sendScreen("INVITADO_ESPECIAL_ULTIMOS_MOVIMIENTOS");
        FacebookTracker.trackViewedContent("INVITADO_ESPECIAL_ULTIMOS_MOVIMIENTOS");
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.transactions_list_fragment, container, false);

        // Both checks are needed: the session may hold no guest yet, and a guest may carry a null
        // history.
        if (mActiticyListener.getSession().getSpecialGuest() != null && mActiticyListener.getSession().getSpecialGuest().getHistory() != null) {
            ListView transactionList = (ListView)mView.findViewById(R.id.transactions_list);
            TransactionListAdapter tr = new TransactionListAdapter(mContext, mActiticyListener.getSession().getSpecialGuest().getHistory());
            transactionList.setAdapter(tr);
        }
        return mView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    public interface TransactionListActions {
        SpecialGuestActivitySession getSession();
    }

}
