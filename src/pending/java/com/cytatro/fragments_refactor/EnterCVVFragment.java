/*
 * Shows a masked summary of a saved card and collects its CVV. The host activity, reached through
 * mContext, must implement EnterCVVActions. It supplies the card as a map with the keys
 * "credit_card", "cardholder" and "card_brand", and receives the CVV through setValueCVV, after
 * which the fragment closes itself through onBackPressed.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.util.CytatroInfoDialog;
import com.cytatro.util.Utils;

import java.util.HashMap;

public class EnterCVVFragment extends FragmentOverlappedBase {

    View mView;
    TextView cvvCode;
    ImageView logoCard;

    public static EnterCVVFragment newInstance() {
        Bundle args = new Bundle();
        EnterCVVFragment fragment = new EnterCVVFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.enter_cvv_fragment, container, false);
        // A clickable root consumes touches, so taps on this overlay do not reach the views
        // underneath.
        mView.setClickable(true);
        cvvCode = mView.findViewById(R.id.cvv_number);
        logoCard = mView.findViewById(R.id.logo_card);
        // The empty defaults let the masking and Utils.capitalize run when the host returns no
        // card map.
        String cardNumber = "";
        String person = "";
        if (((EnterCVVActions) mContext).getCardMasterPass() != null) {
            cardNumber =  ((EnterCVVActions) mContext).getCardMasterPass().get("credit_card");
            person = ((EnterCVVActions) mContext).getCardMasterPass().get("cardholder");
        }
        String numbers  = "";
        if (cardNumber.length() > 0){
            // Keeps the last four characters. For example, "4111111111111111" gives "1111", which
            // is shown as "**** **** **** 1111".
            numbers = cardNumber.length() > 0 ? cardNumber.substring(cardNumber.length()-4): "";
        }
        ((TextView) mView.findViewById(R.id.card_number)).setText("**** **** **** " + numbers);
        ((TextView) mView.findViewById(R.id.name_lastname)).setText(Utils.capitalize(person));
        // With no card map the brand is "", which falls to the default logo in setCardLogo.
        setCardLogo (((EnterCVVActions) mContext).getCardMasterPass() != null ? ((EnterCVVActions) mContext).getCardMasterPass().get("card_brand") : "");
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mView.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only a non-empty CVV is handed to the host; an empty one keeps the fragment open
                // and shows an info dialog instead.
                String value = "";
                if (!cvvCode.getText().toString().isEmpty()) {
                    value = cvvCode.getText().toString();
                }
                if (!value.isEmpty()) {
                    ((EnterCVVActions) mContext).setValueCVV(value);
                    onBackPressed();
                } else {
                    new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.empty_CVV_fields), "OK").show(getFragmentManager(), null);
                }

            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Matches the brand exactly and case-sensitively; any other value, including "", gets the
     * generic cardred drawable.
     */
    private void setCardLogo(String cardBrand) {
        int logo ;
        switch (cardBrand) {
            case "visa":
                logo = R.drawable.visa;
                break;
            case "amex":
                logo = R.drawable.amex;
                break;
            case "master":
                logo = R.drawable.mastercard;
                break;
            default:
                logo = R.drawable.cardred;
                break;
        }
        logoCard.setImageResource(logo);
    }

    /**
     * The contract the host activity must fulfil: give the card data and take the entered CVV.
     */
    public interface EnterCVVActions {
        void setValueCVV(String cvv);
        HashMap<String,String> getCardMasterPass();
    }

}
