/*
 * Shows the payment-suggestion step of a ticket purchase. When the view is created, it posts the
 * booking fee, the purchased tickets and the loyalty points through a WayToPayManager request,
 * then fills a parallax list with the returned suggestions. The list starts with a single
 * container holding a full and a compact movie summary, and the user toggles between them; the
 * chosen mode is saved through DataManager so the next visit opens the same way. A countdown built
 * from the transaction's start time and timeout labels the continue button, and when it ends a
 * dialog sends the user back and asks UnLockSeatsManager to release the seats. The host activity's
 * session transaction is the shared state read by the request, header, image and timer code.
 */
package com.cytatro.fragments_refactor;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities.PurchaseConfirmationActivity;
import com.cytatro.activities_refactor.PurchaseSelectWayToPayActivity;
import com.cytatro.adapters.PaymentListAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.PaymentSuggestions;
import com.cytatro.beans.Point;
import com.cytatro.beans.Ticket;
import com.cytatro.services.manager.UnLockSeatsManager;
import com.cytatro.services.manager.WayToPayManager;
import com.cytatro.util.CytatroInfoDialog;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Receives the payment-suggestion results through onDataSuccess and the seat-unlock confirmation
 * through onDataSucces.
 */
public class PurchaseSelectWayToPayFragment extends BaseFragment implements WayToPayManager.WayToPayInterface,
        UnLockSeatsManager.UnLockSeatsManagerInterface {

    /**
     * Host activity whose mSession.transaction holds the purchase data; it is cast in onCreate, so
     * it is already set when onCreateView starts the request.
     */
    private PurchaseSelectWayToPayActivity mListener;
    private ParallaxListView mListPaymentWay;
    private View mView;
    private TextView btnContinue;
    /**
     * Full movie summary header, shown while headerSmall is false.
     */
    private View child;
    /**
     * Compact movie summary header, shown while headerSmall is true.
     */
    private View child_small;
    /**
     * Container holding both summary headers; it is added to the list as a single parallaxed
     * header.
     */
    private RelativeLayout item;
    /**
     * Extra list header placed after the summary container.
     */
    private View header2;
    /**
     * True while the compact header is shown; setUpListeners reads it to decide which header's
     * toggle button gets a click listener.
     */
    private boolean headerSmall;
    private CountDownTimer mCountDownTimer;
    /**
     * Moment the fragment was created; the continue button subtracts it from the current time to
     * report the seconds spent on this step.
     */
    private Date timeSpentHere;

    public static PurchaseSelectWayToPayFragment newInstance() {
        Bundle args = new Bundle();
        PurchaseSelectWayToPayFragment fragment = new PurchaseSelectWayToPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener = (PurchaseSelectWayToPayActivity) getActivity();
        timeSpentHere = new Date();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.purchase_way_to_payment, container, false);
        // Starts the network request before the views are set up; the loading view stays until
        // onDataSuccess or onError dismisses it.
        getDataWayToPayTransaction();
        mListener = (PurchaseSelectWayToPayActivity) getActivity();
        mListPaymentWay = (ParallaxListView) mView.findViewById(R.id.list_way_to_pay);
        setUpView();
        showPaymentSuggestionTutorial();
        TextView mTxtSeat = (TextView) mView.findViewById(R.id.txt_seats_selected);
        // The seat label is passed in only to be hidden.
        refreshHeaderSeatSelected(mTxtSeat);
        return mView;
    }

    /**
     * Only the visible header's toggle gets a listener. A tap flips headerSmall, stores "full" or
     * "small" and opens the other header, and that open method calls back into this one so the
     * newly shown header gets its listener.
     */
    private void setUpListeners() {
        if(headerSmall) {
            child_small.findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerSmall = false;
                    DataManager.getInstance(mContext).setLastModeHeaderTransaction("full");
                    openHeaderFull();
                }
            });
        }else{
            child.findViewById(R.id.ver_menos).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    headerSmall = true;
                    DataManager.getInstance(mContext).setLastModeHeaderTransaction("small");
                    openHeaderSmall();
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setUpView(){
        mListPaymentWay = (ParallaxListView) mView.findViewById(R.id.list_way_to_pay);
        btnContinue = (TextView) mView.findViewById(R.id.btn_purchase_confirmation_continue);

        // Both headers share one container with a LayoutTransition, so switching their visibility
        // animates instead of jumping.
        item = new RelativeLayout(mContext);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(layoutParams);
        item.setLayoutTransition(new LayoutTransition());
        LayoutInflater inflater = LayoutInflater.from(mContext);
        /*Header main cinema infoframe*/
        child = inflater.inflate(R.layout.header_transaction, null);
        /*Header small info frame */
        child_small = inflater.inflate(R.layout.header_transaction_small, null);
        header2 = inflater.inflate(R.layout.header_step_payment_sugestion, null);

        // Any stored value other than "small" selects the full header.
        String lastmode = DataManager.getInstance(mContext).getLastModeHeaderTransaction();
        // The compact header is added first, so the full one is drawn above it; the open methods
        // hide whichever one is not in use.
        item.addView(child_small);
        item.addView(child);

        if(lastmode.equals("small")){
            headerSmall = true;
            mListPaymentWay.addParallaxedHeaderView(item);
            openHeaderSmall();
        }else {
            headerSmall = false;
            child.setVisibility(View.VISIBLE);
            mListPaymentWay.addParallaxedHeaderView(item);
            openHeaderFull();
        }
        // header2 goes in through plain addHeaderView after the parallaxed container, so it
        // follows that container in the list.
        mListPaymentWay.addHeaderView(header2);
        setUpListeners();
        setTransactionImages();
        btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continuing requires a payment suggestion to be selected on the transaction;
                    // otherwise an info dialog asks for one and nothing else happens.
                    if(mListener.mSession.transaction.getPaymentSuggestionSelected() != null){
                        Date currentDate = new Date();
                        // Elapsed milliseconds are truncated to whole seconds, so 95 400 ms
                        // becomes 95, then cast to int for the analytics call.
                        long time = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - timeSpentHere.getTime());
                        AnalyticsManager.getIntance(mContext).timeByStepCheckout( "TIME_PAYMENT_SUGGESTION",  (int) time);
                        Intent i = new Intent(mContext, PurchaseConfirmationActivity.class);
                        i.putExtra("transaction", mListener.mSession.transaction);
                        // Request code 14 identifies this launch, and the transaction travels as
                        // an extra so the confirmation screen receives the same data.
                        startActivityForResult(i,14);
                    }else{
                        new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.please_select_payment_sugestion), "OK")
                                .show(((PurchaseSelectWayToPayActivity)mContext).getSupportFragmentManager(), null);
                    }
                }
            });
     }

    /**
     * Shows the full header, hides the compact one and fills the upper-cased movie name, session
     * info, cinema, screen number, version and rating from the transaction. It then reloads the
     * images and binds the toggle listener for this header.
     */
    private void openHeaderFull(){
        //Get transaction object
        ACTransaction transaction = mListener.mSession.transaction;
        child.setVisibility(View.VISIBLE);
        child_small.setVisibility(View.GONE);
        // set name movie
        TextView txtName = (TextView) child.findViewById(R.id.name_movie);
        txtName.setText(transaction.getMovie().getName().toUpperCase());
        // set time info
        TextView date_text = ((TextView) child.findViewById(R.id.txt_purchase_date_info));
        date_text.setText(transaction.getSession().getMovieInfo());
        // set Cinema main cinema info
        TextView cinema_txt = ((TextView) child.findViewById(R.id.txt_purchase_cinema_info));
        cinema_txt.setText(transaction.getCinema().getName());
        //Number Screen
        TextView screen_number = ((TextView) child.findViewById(R.id.number_screen));
        screen_number.setText("Sala: " + transaction.getSession().getScreen_number());
        //Set Version text
        TextView version_txt = (TextView) child.findViewById(R.id.txt_version);
        version_txt.setText(transaction.getMovie().getVersionLabel());
        if(transaction.getMovie() != null){
            TextView classification = (TextView) child.findViewById(R.id.txt_clasification);
            // Utils.getImageType maps the version label to a drawable resource for the version
            // icon.
            classification.setText("Clasificación: " + transaction.getMovie().getRating());
            ((ImageView) mView.findViewById(R.id.img_type_version)).setImageResource(Utils.getImageType(transaction.getMovie().getVersionLabel()));
        }
        //Set Cover
        setTransactionImages();
        setUpListeners();
  }

    /**
     * The remaining time is the transaction deadline minus now. For example, a start at 10:00:00
     * with a 10-minute timeout, read at 10:04:30, gives 600 000 − 270 000 = 330 000 ms.
     */
    public void startTimer(){
        ACTransaction transaction = mListener.mSession.transaction;
        // getTimeout_time is in minutes; multiplying by 60000L turns it into milliseconds and
        // keeps the product in long arithmetic.
        long range = (transaction.getTimeInit().getTime() + transaction.getTimeout_time() * 60000L) - new Date().getTime();
        // The activity starts the timer on every resume, so the one already running is cancelled first.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(range, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as minutes plus leftover seconds. For example, 330
                // 000 ms gives 5 minutes and 330 − 300 = 30 seconds, shown as "05:30"; minutes are
                // not capped at 59.
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                btnContinue.setText("Continuar" + " (" + hms + ")");
            }

            @Override
            public void onFinish() {
                // onFinish can fire after the fragment has left its activity; the dialog needs a
                // live activity, so it is shown only when getActivity() is non-null.
                if(getActivity() != null) {
                    showExpirationMessage();
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick from writing into btnContinue, and stops the expiry dialog
        // from firing, after the view is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * The dialog cannot be dismissed without pressing OK. That press returns to the main activity
     * first and then sends the seat-unlock request.
     */
    private void showExpirationMessage(){
        AnalyticsManager.getIntance(mContext).timeoutEventTracker();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("");
        alertDialog.setMessage(R.string.the_buy_time_expired);
        alertDialog.setNegativeButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                mListener.backToMainActivity();
                unLockSeat();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void unLockSeat() {
        ACTransaction transaction = mListener.mSession.transaction;
        // Unlocking needs both the session and the transaction id, and no request is sent without
        // them; a confirmed unlock clears the stored ids in onDataSucces.
        if(transaction.getSession() != null && transaction.getTransaction_id() != null){
            LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
            postParams.put("session_id", String.valueOf(transaction.getSession().getId()));
            postParams.put("transaction_id", transaction.getTransaction_id());
            new UnLockSeatsManager(mContext, this, postParams).executeAPIRequest();
        }
    }


    /**
     * Loads the cover into both headers. Only when Utils.checkVersionForBlur allows it, the cover
     * is also blurred into the two background views.
     */
    private void setTransactionImages(){
        ACTransaction transaction = mListener.mSession.transaction;
        ImageView imgCover = (ImageView)child.findViewById(R.id.img_movie);
        ImageView imgCoverSmall = (ImageView)child_small.findViewById(R.id.img_movie_small);
        if(Utils.checkVersionForBlur()){
            new GlideUtils(mContext).loadImageSimpleTarget(transaction.getMovie().getCover(), new BaseTarget<BitmapDrawable>() {

                @Override
                public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                    ((ImageView)mView.findViewById(R.id.background_blur_small)).setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                    ((ImageView)mView.findViewById(R.id.background_blur)).setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                }

                @Override
                public void getSize(SizeReadyCallback cb) {
                    // Answering with SIZE_ORIGINAL makes Glide deliver the bitmap at its full size
                    // rather than a target size before it is blurred.
                    cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                }

                // getSize answers at once and keeps no callback, so there is nothing to remove.
                @Override
                public void removeCallback(SizeReadyCallback cb) {
                }
            } );
        }
        new GlideUtils(mContext).loadImageFitCenter(transaction.getMovie().getCover(), imgCoverSmall);
        new GlideUtils(mContext).loadImage(transaction.getMovie().getCover(), imgCover);
    }

    /**
     * Compact counterpart of openHeaderFull: only the upper-cased movie name is filled, then the
     * images and the toggle listener are refreshed.
     */
    private void openHeaderSmall(){
        ACTransaction transaction = mListener.mSession.transaction;
        child_small.setVisibility(View.VISIBLE);
        child.setVisibility(View.GONE);
        TextView txtNameSmall =(TextView) child_small.findViewById(R.id.name_movie_small);
        txtNameSmall.setText(transaction.getMovie().getName().toUpperCase());
        setTransactionImages();
        setUpListeners();
    }

    /**
     * Builds form-style keys such as tickets[0][qty] in a TreeMap, which keeps its keys sorted.
     * Tickets with zero quantity are skipped and i counts only the tickets sent, so the indices
     * run without gaps.
     */
    private void getDataWayToPayTransaction(){
        showLoadingView();
        TreeMap<String, String> postParams = new TreeMap<>();
        /**Primera parte *******************************************/
        postParams.put("booking_fee", Float.toString(mListener.mSession.transaction.getFeesBooking()));
        /**Lista de ticket seleccionados ***************************/
        int i = 0;
        for (Ticket t : mListener.mSession.getOnlyTicketsPurchased()) {
            if (t.getQty() > 0) {
                postParams.put("tickets[" + i + "][type]", t.getId());//Ticket id
                postParams.put("tickets[" + i + "][qty]", Long.toString(t.getQty()));//Quantity
                 // The price is multiplied by 100; for example, 45.5 becomes "4550.0", because
                 // Float.toString keeps a decimal part.
                 postParams.put("tickets[" + i + "][price]", Float.toString(t.getPrice() * 100));//Total Price
                // Each ticket sent carries one payment entry, index 0 with id "passes", along with
                // the ticket's points multiplier.
                postParams.put("tickets[" + i + "][payment][0][id]", "passes"); //Payment id
                postParams.put("tickets[" + i + "][payment][0][multiplier]", Integer.toString(t.getPcmultiplier()));//Multiplier Points
                i++;
            }
        }
        /**Puntos ***************************************************/
        //Points Information
        int j = 0;
        // With no points, an empty points[] entry is still sent so the key is present in the
        // request.
        if(mListener.mSession.transaction.getIEPoints().isEmpty()){
            postParams.put("points[]", "");
         }else {
            for (Point t : mListener.mSession.transaction.getIEPoints()) {
                postParams.put("points[" + j + "][id]", t.getId());
                postParams.put("points[" + j + "][type]", t.getType());
                postParams.put("points[" + j + "][value]", Float.toString(t.getValue()));
                postParams.put("points[" + j + "][multiplier]", Integer.toString(t.getMultiplier()));
                postParams.put("points[" + j + "][available]", Float.toString(t.getAvailable()));
                postParams.put("points[" + j + "][tickets_limit]", Integer.toString(t.getTicketsLimit()));
                j++;
            }
        }
        /**Ejecucción de request ***************************************/
        new WayToPayManager(mContext, postParams, this, mListener.mSession.transaction).executeAPIRequest();
    }

    @Override
    public void onDataSuccess(List<PaymentSuggestions> listPayment) {
        dismissLoadingView();
        // The returned suggestions are shown unfiltered through a new PaymentListAdapter.
        PaymentListAdapter cla = new PaymentListAdapter(mContext, listPayment);
        mListPaymentWay.setAdapter(cla);
    }

   private List<PaymentSuggestions> getAvailablePaymentSuggestions(List<PaymentSuggestions> listPayment){
        mListener.mSession.transaction.getSession().getMissingPaymentsMethods();
        return  listPayment;
    }

    /**
     * Ends the loading view and shows a generic connection toast; the err text itself is not
     * displayed.
     */
    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(mContext, mContext.getString(R.string.error_connection), Toast.LENGTH_LONG).show();
    }

    private void showPaymentSuggestionTutorial() {
        DataManager.getInstance(mContext).wasTutorialPaymentSuggestionShown();
    }

    /**
     * Runs once the server confirms the seat unlock; the stored active session and transaction ids
     * are cleared so they no longer point at this purchase.
     */
    @Override
    public void onDataSucces(String response) {
        Log.d("Desbloque", "Exitoso");
        DataManager.getInstance(mContext).setSessionIdActive(null);
        DataManager.getInstance(mContext).setTransactionIdActive(null);
    }

    /**
     * Only hides the label; no seat text is written to it.
     */
    public void refreshHeaderSeatSelected(TextView mTxtSeat) {
        mTxtSeat.setVisibility(View.GONE);
    }
}
