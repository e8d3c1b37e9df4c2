/*
 * Collects a card number and NIP on the purchase confirmation screen, whose host must be
 * PurchaseConfirmationActivity. The number field is pre-filled from the session transaction's
 * card. Continue checks, in order, a length of exactly 16, the required prefix and a NIP of at
 * least 3 characters. Each failure shows its own info dialog. On success, the host receives a new
 * MovieCard through getMovieCardInfo, any saved credit cards are deleted, and the fragment removes
 * itself and hides the keyboard.
 */
package com.cytatro.fragments_refactor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cytatro.R;
import com.cytatro.activities.PurchaseConfirmationActivity;
import com.cytatro.beans.ACCreditCard;
import com.cytatro.beans.MovieCard;
import com.cytatro.util.CytatroInfoDialog;

public class EnterMovieCardFragment extends FragmentOverlappedBase {

    private View mView;
    private EditText mMovieCardNumber;
    private EditText mMovieCardNip;

    public static EnterMovieCardFragment newInstance() {
        Bundle args = new Bundle();
        EnterMovieCardFragment fragment = new EnterMovieCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_enter_moviecard, container, false);
        // A clickable root keeps touches from passing through to the confirmation screen below.
        mView.setClickable(true);
        mMovieCardNumber = mView.findViewById(R.id.moviecard_number);
        mMovieCardNip = mView.findViewById(R.id.moviecard_nip);
        //Set MovieCard info
        if(((PurchaseConfirmationActivity)mContext).mSession.transaction.getMovieCard() != null) {
            mMovieCardNumber.setText(((PurchaseConfirmationActivity)mContext).mSession.transaction.getMovieCard().getCardNumber());
        }
        return mView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mView.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String giftCardCode = mMovieCardNumber.getText().toString();
                // Length is checked first, so a 15-character number gets the length message even
                // when its prefix is also wrong.
                if (giftCardCode.length() == 16) {

                    //16 digits, and must begin with 308463
                    if (!giftCardCode.substring(0, Math.min(6, giftCardCode.length())).
                            equalsIgnoreCase("308463")) {
                        //P.S dont recognize the card
                        new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.inconrrect_number_moviecard), "OK").show(getFragmentManager(), null);
                    } else {
                        String nip = mMovieCardNip.getText().toString();
                        // Only a lower bound is checked: "12" is rejected and "123" or any longer
                        // NIP is accepted.
                        if (nip.length() >= 3){
                            MovieCard movieCard = new MovieCard();
                            // Reads the field again; it holds the same 16 characters already
                            // checked as giftCardCode.
                            movieCard.setCardNumber(mMovieCardNumber.getText().toString());
                            movieCard.setNip(nip);
                            //Set MovieCard info
                            ((PurchaseConfirmationActivity)mContext).getMovieCardInfo(movieCard);
                            //If user has a saved credit card, delete all saved credit cards
                            if (!ACCreditCard.getDefault().isEmpty()){
                                // Saved cards are cleared only after the host has received the
                                // card, and only when ACCreditCard.getDefault() is non-empty.
                                ACCreditCard.deleteAll();
                            }
                            removeFragment(EnterMovieCardFragment.this);
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
                        } else {
                            //P.S NIP is < 3
                            new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.error_nip_moviecard), "OK").show(getFragmentManager(), null);
                        }
                    }
                } else {
                    //P.S dont have 16 characters.
                    new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.empty_moviecard_fields), "OK").show(getFragmentManager(), null);
                }
            }
        });

    }

}
