/*
 * Lets the user choose how to add a card: the autocomplete option, manual entry or MasterPass, and
 * shows a notice when no card is stored yet. Each choice is forwarded to the host activity through
 * AddCardMenuFragmentActions. A CreditCardManager database query started in onCreateView reports
 * the stored cards back to onDataSuccess. A legal notice dialog is shown every time the view is
 * built.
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

import com.cytatro.R;
import com.cytatro.activities.CreditCardsActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.ACCreditCard;
import com.cytatro.services.manager.CreditCardManager;
import com.cytatro.util.CytatroInfoDialog;

import java.util.List;

public class AddCardMenuFragment extends BaseFragment implements CreditCardManager.CreditCardManagerInterface{
    private View mView;
    private AddCardMenuFragmentActions mListener;
    private boolean noCards = false;

    public static AddCardMenuFragment newInstance() {
        AddCardMenuFragment fragment = new AddCardMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host activity must implement AddCardMenuFragmentActions or this cast fails, and
        // every button click goes through this reference.
        mListener = (AddCardMenuFragmentActions) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.add_card_menu_fragment, container, false);
        // The MasterPass option is made visible only when the host, which must be a
        // CreditCardsActivity, reports that the user came from a purchase.
        if(((CreditCardsActivity) mContext).isFromPurchase())
            mView.findViewById(R.id.masterpass_container).setVisibility(View.VISIBLE);
        showDialog();
        new CreditCardManager(mContext, this).executeDBRequest();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mView.findViewById(R.id.img_btn_add_card_autocomplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mListener.enterCardAutocomplete();
            }
        });
        mView.findViewById(R.id.img_btn_add_card_manually).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mListener.enterCardManually();
            }
        });
        mView.findViewById(R.id.masterpass_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.enterMasterPass();
            }
        });

        mView.findViewById(R.id.learn_more_mp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the external information page in whichever app handles ACTION_VIEW for web
                // links.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mastercard.com/mc_us/wallet/learnmore/es/MX/"));
                startActivity(browserIntent);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        cleanActionBarIcons();
        super.onPrepareOptionsMenu(menu);
    }

    private void showDialog(){
        // The dialog is shown with no tag, so a new one appears on every view creation, including
        // when the view is rebuilt from the back stack.
        new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.legal_information_custom_alert_dialog), getString(R.string.acept_text)).show(getFragmentManager(), null);
    }

    @Override
    public void onDataSuccess(List<ACCreditCard> cards) {
        // An empty list shows the no-cards notice; any stored card hides it.
        if(cards.isEmpty()){
            mView.findViewById(R.id.text_no_cc).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.text_no_cc).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String err) {

    }

    /**
     * Implemented by the host activity to carry out each add-card choice made on this screen.
     */
    public interface AddCardMenuFragmentActions {
        public void enterCardAutocomplete();
        public void enterCardManually();
        public void enterMasterPass();
    }

}
