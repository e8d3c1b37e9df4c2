/*
 * Shows the seat map for the purchase held by the host activity and lets the user zoom it,
 * collapse or expand the movie header, and continue to payment. Every piece of data comes from the
 * host through PurchaseSelectSeatFragmentAction.getSession(), so the host must implement that
 * interface before onCreate runs. onCreateView builds the header and the seat grid, and
 * onViewCreated then wires the buttons. The public startTimer and refreshBtn write the remaining
 * purchase time into the continue button. When that time runs out, a dialog finishes the activity
 * and asks the server to unlock the transaction's seats; a successful unlock clears the active
 * session and transaction ids in DataManager.
 */
package com.cytatro.fragments_refactor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities.PurchaseSelectSeatActivitySession;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.ACSeat;
import com.cytatro.beans.ACTransaction;
import com.cytatro.enums.SeatStatus;
import com.cytatro.listeners.SeatItemOnClickListener;
import com.cytatro.services.manager.UnLockSeatsManager;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;
import com.cytatro.views.SeatView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PurchaseSelectSeatFragment extends BaseFragment implements UnLockSeatsManager.UnLockSeatsManagerInterface {

    /**
     * The host activity, cast in onCreate; an activity that does not implement the interface
     * causes a ClassCastException there.
     */
    private PurchaseSelectSeatFragmentAction mListener;
    private View mView;
    /**
     * Width and height in pixels of every seat and row-label cell. textSize and cont grow or
     * shrink together with it on each zoom step.
     */
    private int valueParameter = 35;
    private int textSize = 11;
    /**
     * Zoom limits are checked against cont only before a step. Growing from 40 gives 52, 67, 87,
     * 113, 146 and then 189, because 146 still passes the check. Shrinking from 40 gives 28 and
     * then stops.
     */
    private static final int cotaMax = 150;
    private static final int cotaMin = 30;
    private double cont = 40;
    private LinearLayout seatsContainer;
    private TextView btnContinue;
    private CountDownTimer mCountDownTimer;

    /**
     * The bundle stays empty because all state is read from the host activity's session.
     */
    public static PurchaseSelectSeatFragment newInstance() {
        Bundle args = new Bundle();
        PurchaseSelectSeatFragment fragment = new PurchaseSelectSeatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener = (PurchaseSelectSeatFragmentAction) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mView = inflater.inflate(R.layout.purchase_select_seat_fragment, container, false);
        this.btnContinue = (TextView) this.mView.findViewById(R.id.btn_selectseats_continue);
        this.seatsContainer = (LinearLayout) this.mView.findViewById(R.id.lyt_seats_container);

        // The header mode is stored in DataManager, so the choice survives recreation. Any value
        // other than "small" opens the full header.
        if(DataManager.getInstance(mContext).getLastModeHeaderTransaction().equals("small")){
            openHeaderSmall();
        }else{
            openHeaderFull();
        }
        // This must run after mView and seatsContainer are assigned above, because both methods
        // use them.
        this.setInfoTransaction();
        this.loadSeatsLayout();

        return mView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.mView.findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is stored before the header is opened, so the next onCreateView starts
                // in the same mode.
                DataManager.getInstance(mContext).setLastModeHeaderTransaction("full");
                openHeaderFull();
            }
        });

        this.mView.findViewById(R.id.ver_menos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManager.getInstance(mContext).setLastModeHeaderTransaction("small");
                openHeaderSmall();
            }
        });

        this.mView.findViewById(R.id.max_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMaxSize();
            }
        });
        this.mView.findViewById(R.id.min_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMinSize();
            }
        });
        this.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying is left entirely to the host activity.
                mListener.onClickBuy();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Counts down timeout_time minutes in one-second ticks; 60000L keeps the multiplication in
     * long. Example: 125000 ms left gives 2 minutes and 125 − 120 = 5 seconds, so "02:05". Minutes
     * are not capped at 59.
     */
    public void startTimer(){
        ACTransaction transaction = mListener.getSession().transaction;
        this.mCountDownTimer= new CountDownTimer(60000L * transaction.getTimeout_time(), 1000) {
            public void onTick(long millisUntilFinished) {
                String hms = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                btnContinue.setText("Continuar (" + hms + ")");
            }

            @Override
            public void onFinish() {
                // Ends the timer before the expiration dialog is shown.
                this.cancel();
                showExpirationMessage();
            }
        }.start();
    }

    /**
     * Both movie-name labels get the uppercased name. The blurred backgrounds load only when
     * Utils.checkVersionForBlur allows it. The cover is loaded fit-center into the small header
     * and plainly into the big one.
     */
    private void setInfoTransaction(){
        ACTransaction transaction = this.mListener.getSession().transaction;
        ImageView imgCover = (ImageView) this.mView.findViewById(R.id.img_movie);
        ImageView imgCoverSmall = (ImageView) this.mView.findViewById(R.id.img_movie_small);

        ((TextView)this.mView.findViewById(R.id.name_movie)).setText(transaction.getMovie().getName().toUpperCase());
        ((TextView)this.mView.findViewById(R.id.name_movie_small)).setText(transaction.getMovie().getName().toUpperCase());
        if (Utils.checkVersionForBlur()) {
            GlideUtils glideUtils = new GlideUtils(mContext);

            // A custom target receives the raw bitmap so that it can be blurred separately for
            // each header background.
            glideUtils.loadImageSimpleTarget(transaction.getMovie().getCover(), new BaseTarget<BitmapDrawable>() {
                @Override
                public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {

                    ((ImageView)mView.findViewById(R.id.background_blur_small)).setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                    ((ImageView)mView.findViewById(R.id.background_blur)).setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                }

                // Load at the original image size
                @Override
                public void getSize(SizeReadyCallback cb) {
                    // Integer.MIN_VALUE is the value of Glide's Target.SIZE_ORIGINAL.
                    cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
                }

                // Nothing is stored in getSize, so there is no callback to remove.
                @Override
                public void removeCallback(SizeReadyCallback cb) {
                }
            });
        }

        GlideUtils glideUtils2 = new GlideUtils(mContext);
        glideUtils2.loadImageFitCenter(transaction.getMovie().getCover(), imgCoverSmall);

        GlideUtils glideUtils3 = new GlideUtils(mContext);
        glideUtils3.loadImage(transaction.getMovie().getCover(), imgCover);
    }

    /**
     * The detail texts are filled only here, so they are rewritten each time the full header
     * opens.
     */
    private void openHeaderFull(){
        ACTransaction transaction = mListener.getSession().transaction;
        this.mView.findViewById(R.id.header_big).setVisibility(View.VISIBLE);
        this.mView.findViewById(R.id.header_small).setVisibility(View.GONE);
        ((TextView)this.mView.findViewById(R.id.txt_purchase_date_info)).setText(transaction.getSession().getMovieInfo());
        ((TextView)this.mView.findViewById(R.id.txt_purchase_cinema_info)).setText(transaction.getCinema().getName());
        ((TextView)this.mView.findViewById(R.id.number_screen)).setText("Sala: "+transaction.getSession().getScreen_number());
        ((TextView)this.mView.findViewById(R.id.txt_version)).setText(transaction.getMovie().getVersionLabel());

        if(transaction.getMovie() != null) {
            ((ImageView)this.mView.findViewById(R.id.img_type_version)).setImageResource(Utils.getImageType(transaction.getMovie().getVersionLabel()));
            ((TextView)this.mView.findViewById(R.id.txt_clasification)).setText("Clasificación: " + transaction.getMovie().getRating());
        }
    }

    /**
     * Only visibility changes; the small header's name and image are set in setInfoTransaction.
     */
    private void openHeaderSmall(){
        this.mView.findViewById(R.id.header_small).setVisibility(View.VISIBLE);
        this.mView.findViewById(R.id.header_big).setVisibility(View.GONE);
    }

    /**
     * Example from the defaults: valueParameter 35 + (int)10.5 = 45, textSize 11 + 3 = 14, cont 40
     * + 12 = 52. The grid is then rebuilt at the new size.
     */
    private void onClickMaxSize(){
        if(cont <= cotaMax) {
            valueParameter = valueParameter + (int) (valueParameter * .3);
            textSize = textSize + (int) (textSize * .3);
            cont = cont + (int) (cont * .3);
            this.loadSeatsLayout();
        }
    }

    /**
     * The casts truncate toward zero, so from 45 a shrink gives 45 − 13 = 32. The grid is rebuilt
     * afterward.
     */
    private void onClickMinSize(){
        if(cont > cotaMin) {
            valueParameter = valueParameter + (int) (valueParameter * -.3);
            textSize = textSize + (int) (textSize * -.3);
            cont = cont + (int) (cont * -.3);
            this.loadSeatsLayout();
        }
    }

    /**
     * Rebuilds the whole grid from transaction.getLayout(). Rows are sorted as strings, so "10"
     * comes before "2". Each row is a label, its seats, then the label again. The seat lists
     * inside the layout are sorted in place, and their statuses may be rewritten.
     */
    public void loadSeatsLayout(){
        ACTransaction transaction = this.mListener.getSession().transaction;
        List<ACSeat> listSeatSelected = new ArrayList<ACSeat>(transaction.getTickets_selected());
        // Clears the old rows first, because each zoom step calls this method again.
        if(this.seatsContainer.getChildCount() > 0)
            this.seatsContainer.removeAllViews();

        HashMap<String, List<ACSeat>> layout = transaction.getLayout();
        List<String> rowsLayout = new ArrayList<>();
        rowsLayout.addAll(layout.keySet());
        Collections.sort(rowsLayout);

        for (int rows = 0; rows < rowsLayout.size(); rows++) {
            LinearLayout seatsRow = new LinearLayout(mContext);

            String rowName = rowsLayout.get(rows);
            List<ACSeat> seatsList = layout.get(rowName);

            // Seats ordered by descending id
            Collections.sort(seatsList, new Comparator<ACSeat>() {
                @Override
                public int compare(ACSeat acSeat, ACSeat acSeat2) {
                    // The arguments are swapped to give descending order. Ids compare as strings,
                    // so "9" sorts before "10".
                    return acSeat2.getIdSeat().compareTo(acSeat.getIdSeat());
                }
            });

            TextView labelRowIni = new TextView(mContext);
            labelRowIni.setText(rowName);
            labelRowIni.setTextSize(textSize);
            labelRowIni.setTextColor(getResources().getColor(R.color.dark_gray));
            labelRowIni.setLayoutParams(new ViewGroup.LayoutParams(this.valueParameter, this.valueParameter));
            labelRowIni.setPadding(5, 0, 0, 0);
            labelRowIni.setGravity(49);
            seatsRow.addView(labelRowIni);

            for (int seat = 0; seat < seatsList.size(); seat++) {

                ACSeat seatObj = seatsList.get(seat);
                SeatStatus seatStatus = seatObj.getStatus();

                // Seats that are available, selected, or chosen in the session take their status
                // from the session's selection. Example: a seat marked SELECTED but missing from
                // the session becomes AVAILABLE. Other statuses are kept as they are.
                if((seatStatus ==  SeatStatus.AVAILABLE || seatStatus ==  SeatStatus.SELECTED) || this.mListener.getSession().isTicketSelected(seatObj.getIdSeat())) {
                    seatStatus = mListener.getSession().isTicketSelected(seatObj.getIdSeat()) ? SeatStatus.SELECTED : SeatStatus.AVAILABLE;
                    seatObj.setStatus(seatStatus);
                }

                View seatView = SeatView.getSeatView(mContext, seatStatus);
                seatView.setLayoutParams(new ViewGroup.LayoutParams(valueParameter, valueParameter));
                seatsRow.addView(seatView);

                // Only these seats get a click handler, which receives the seat, the transaction
                // and the row name.
                if(seatStatus ==  SeatStatus.AVAILABLE || seatStatus ==  SeatStatus.SELECTED || transaction.isTicketSelected(seatObj.getIdSeat())) {
                    seatView.setOnClickListener(new SeatItemOnClickListener(mContext, seatObj, transaction, rowName));
                    if (transaction.isTicketSelected(seatObj.getIdSeat())) {
                        // Every entry in the list with the same id, compared case-insensitively,
                        // gets this row's name. This includes the copies taken from
                        // tickets_selected.
                        listSeatSelected.add(seatObj);
                        for (final ACSeat item : listSeatSelected) {
                            if (item.getIdSeat().equalsIgnoreCase(seatObj.getIdSeat())) {
                                item.setRow_name(rowName);
                            }
                        }
                    }
                }
            }

            TextView labelRowFin = new TextView(mContext);
            labelRowFin.setText(rowName);
            labelRowFin.setTextSize(textSize);
            labelRowFin.setTextColor(getResources().getColor(R.color.dark_gray));
            labelRowFin.setLayoutParams(new ViewGroup.LayoutParams(valueParameter, valueParameter));
            labelRowFin.setPadding(5,0,0,0);
            labelRowFin.setGravity(49);
            seatsRow.addView(labelRowFin);

            this.seatsContainer.addView(seatsRow);
        }

        TextView text = (TextView) mView.findViewById(R.id.txt_seats_selected);
        // The collected list replaces the transaction's selection only when it was null or empty;
        // a non-empty selection is kept.
        if(transaction.getTickets_selected() == null || transaction.getTickets_selected().isEmpty())
            transaction.setTickets_selected(listSeatSelected);

        // The host fills the selected-seats label.
        this.mListener.refreshHeaderSeatSelected(text);
    }

    /**
     * Computes the remaining time from the wall clock and getTimeInit instead of the timer.
     * Example: a 10-minute timeout with 130 s elapsed gives diff 470, shown as "07:50". A negative
     * diff shows the expiration dialog instead. Taking % 3600 drops whole hours.
     */
    public void refreshBtn(){
        ACTransaction transaction = mListener.getSession().transaction;
        Date current_date = new Date();

        long diffInMs = current_date.getTime() - transaction.getTimeInit().getTime();
        long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMs);
        long diff = (transaction.getTimeout_time() * 60L) - diffInSec;
        if(diff < 0){
            showExpirationMessage();
        }else {
            int minutes = (int) ((diff % 3600) / 60);
            int seconds = (int) ((diff % 3600) % 60);
            String mm = String.format("%02d", minutes);
            String ss = String.format("%02d", seconds);
            btnContinue.setText("Continuar (" + mm + ":" + ss + ")");
        }
    }

    private void showExpirationMessage(){
        // Skips the dialog once the fragment is detached or the activity is closing, since the
        // builder and getActivity() need a live activity.
        if(!isAdded() || getActivity() == null || getActivity().isFinishing())
            return;

        AnalyticsManager.getIntance(mContext).timeoutEventTracker();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("");
        alertDialog.setMessage(R.string.the_buy_time_expired);

        alertDialog.setNegativeButton(R.string.OK,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity finishes first; the unlock request is then sent using the
                        // fragment's context and listener.
                        dialog.cancel();
                        getActivity().finish();
                        unLockSeat();

                    }
                });
        // The dialog cannot be dismissed by back or an outside tap, so OK is the only way out.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void unLockSeat(){
        ACTransaction transaction = this.mListener.getSession().transaction;
        // The unlock is sent only when both a session and a transaction id exist. This fragment
        // receives the manager's result.
        if(transaction.getSession() != null && transaction.getTransaction_id()!= null) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("session_id", String.valueOf(transaction.getSession().getId()));
            params.put("transaction_id", transaction.getTransaction_id());
            UnLockSeatsManager unLockSeatsManager = new UnLockSeatsManager(mContext, this, params);
            unLockSeatsManager.executeAPIRequest();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from writing into the button after the fragment is destroyed.
        if (this.mCountDownTimer != null)
            this.mCountDownTimer.cancel();
    }

    @Override
    public void onDataSucces(String response) {
        // A successful unlock clears the stored active session and transaction ids.
        Log.d("Desbloque", "Exitoso");
        DataManager.getInstance(mContext).setSessionIdActive(null);
        DataManager.getInstance(mContext).setTransactionIdActive(null);
    }

    @Override
    public void onError(String err) {
    }

    /**
     * The host activity implements this interface to supply the session, handle buying and fill
     * the selected-seats label.
     */
    public interface PurchaseSelectSeatFragmentAction {
        void refreshHeaderSeatSelected(TextView txtLabel);
        void onClickBuy();
        PurchaseSelectSeatActivitySession getSession();
    }
}
