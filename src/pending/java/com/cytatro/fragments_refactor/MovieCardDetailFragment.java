/*
 * Overlay that compares a movie card's balance with the purchase total and lets the user keep or
 * drop the card on the host PurchaseConfirmationActivity's session transaction. newInstance packs
 * the card, the total and a cancel flag into arguments, and onCreate unpacks them. onCreateView
 * decides whether the balance is enough and hides views to match, and the two buttons then act on
 * that result.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities.PurchaseConfirmationActivity;
import com.cytatro.beans.MovieCard;

import java.util.Locale;

public class MovieCardDetailFragment extends FragmentOverlappedBase {
    private MovieCard mMovieCard;
    private float mtotalPurchase;
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static String TAG_MOVIECARD = "moviecard", TAG_TOTAL = "total_purchase", TAG_CANCEL_BUTTON = "cancel";
    /**
     * sufficientBalance stays true when no card was passed, so continue then leaves the
     * transaction's card unchanged.
     */
    private boolean showCancelButton, sufficientBalance = true;


    public static MovieCardDetailFragment newInstance(MovieCard movieCard
            , float total, boolean showBtnCancel) {
        Bundle args = new Bundle();
        args.putSerializable(TAG_MOVIECARD, movieCard);
        args.putFloat(TAG_TOTAL, total);
        args.putBoolean(TAG_CANCEL_BUTTON, showBtnCancel);
        MovieCardDetailFragment fragment = new MovieCardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMovieCard = (MovieCard) getArguments().get(TAG_MOVIECARD);
        mtotalPurchase = getArguments().getFloat(TAG_TOTAL);
        showCancelButton = getArguments().getBoolean(TAG_CANCEL_BUTTON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.moviecard_detail_fragment, container, false);

        if (mMovieCard != null) {
            ((TextView) view.findViewById(R.id.balance)).setText(getString(R.string.price, String.format(new Locale("es", "ES"), "%.2f", (mMovieCard.getBalance() / 100f))));
            ((TextView) view.findViewById(R.id.total_pay)).setText(getString(R.string.price, String.format(new Locale("es", "ES"), "%.2f", mtotalPurchase)));

            // The balance is divided by 100 to match the total's scale and must be strictly
            // greater. Example: balance 25000 with total 180.5 is enough and leaves 69,50, since
            // es-ES uses a decimal comma; balance 18050 with total 180.5 is not enough.
            sufficientBalance = ((mMovieCard.getBalance() / 100f) > mtotalPurchase) ? true : false;
            if (sufficientBalance) {
                ((TextView) view.findViewById(R.id.label_balance_moviecard))
                        .setText(getString(R.string.label_balance_moviecard, String.format(new Locale("es", "ES"), "%.2f", ((mMovieCard.getBalance() / 100f) - mtotalPurchase))));
            } else {
                // With too little balance, the remaining-balance block and cancel are hidden,
                // leaving only continue, which then clears the card.
                view.findViewById(R.id.container_moviecard_balance).setVisibility(View.GONE);
                view.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.description_payment_moviecard))
                        .setText(getString(R.string.insufficient_moviecard));
            }
        }

        // Cancel stays visible only when the caller asked for it and the balance is enough.
        if (!showCancelButton) {
            view.findViewById(R.id.btn_cancel)
                    .setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel always removes the card from the transaction; mContext must be a
        // PurchaseConfirmationActivity for these casts.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PurchaseConfirmationActivity) mContext).mSession.transaction.setMovieCard(null);
                MovieCardDetailFragment.this.onBackPressed();
            }
        });
        view.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue drops the card only when it cannot cover the total, then closes the
                // overlay just as cancel does.
                if (!sufficientBalance) {
                    ((PurchaseConfirmationActivity) mContext).mSession.transaction.setMovieCard(null);
                }

                MovieCardDetailFragment.this.onBackPressed();
            }
        });
    }

}
