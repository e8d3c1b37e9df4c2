/*
 * Lists the saved credit cards inside CreditCardsActivity and, when that activity was opened from
 * a purchase, shows a MasterPass option as well. onCreateView starts a CreditCardManager database
 * request, and the result comes back through onDataSuccess, which fills the list or shows the
 * no-cards panel, or through onError, which shows a toast. The host must be a CreditCardsActivity,
 * because the fragment casts its context to that class both to check the purchase flag and to
 * start MasterPass.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.cytatro.R;
import com.cytatro.activities.CreditCardsActivity;
import com.cytatro.adapters.CreditCardListAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.ACCreditCard;
import com.cytatro.services.manager.CreditCardManager;

import java.util.List;

public class ProfileCardListFragment extends BaseFragment implements CreditCardManager.CreditCardManagerInterface {

    private ListView listCards;
    private ImageView delete;
    private FrameLayout frmNoCards;
    private View mView;
    private boolean noCards;

    public static ProfileCardListFragment newInstance() {
        Bundle args = new Bundle();
        ProfileCardListFragment fragment = new ProfileCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.profile_cards_list_fragment, container, false);
        listCards = (ListView) mView.findViewById(R.id.list_profile_cards);
        frmNoCards = (FrameLayout) mView.findViewById(R.id.lyt_profile_no_cards);
        // The cast throws if the fragment is hosted by any other activity.
        if (((CreditCardsActivity)mContext).isFromPurchase()) {
            mView.findViewById(R.id.masterpass_container).setVisibility(View.VISIBLE);
        }
        // The request starts while the view is being created, so the list fills in asynchronously.
        getCreditCards();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The button sits inside the MasterPass container, which is hidden unless the screen was
        // opened from a purchase.
        view.findViewById(R.id.masterpass_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CreditCardsActivity)mContext).enterMasterPass();
            }
        });

        mView.findViewById(R.id.learn_more_mp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the MasterPass information page in whatever app handles ACTION_VIEW for
                // web links.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.mastercard.com/mc_us/wallet/learnmore/es/MX/"));
                startActivity(browserIntent);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Super runs first, then the icons are cleared and only the add group is shown, so the add
        // item is the one visible action.
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
        menu.setGroupVisible(R.id.add_group, true);
    }

    private void getCreditCards() {
        new CreditCardManager(mContext, this).executeDBRequest();
    }

    @Override
    public void onDataSuccess(List<ACCreditCard> cards) {
        // noCards is only ever set to false, and nothing in this class reads it.
        if (!cards.isEmpty()) {
            noCards = false;
        }
        // An empty list is still passed on, which makes setAdapterCreditCards show the no-cards
        // panel.
        setAdapterCreditCards(cards);
    }

    @Override
    public void onError(String err) {
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isActive() {
        // Always returns false.
        return false;
    }

    public void setAdapterCreditCards(List<ACCreditCard> creditCardList) {
        if (creditCardList != null && creditCardList.size() >= 1) {
            // INVISIBLE hides the panel but keeps its space in the layout.
            frmNoCards.setVisibility(View.INVISIBLE);
            CreditCardListAdapter cla = new CreditCardListAdapter(mContext, creditCardList);
            listCards.setAdapter(cla);
        } else {
            // The adapter is left as it was, so cards shown earlier stay in the list behind the
            // panel.
            frmNoCards.setVisibility(View.VISIBLE);
        }
    }
}
