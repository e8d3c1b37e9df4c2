/*
 * Shows the purchase confirmation screen as a ParallaxListView: a collapsible transaction header
 * (full or compact), a step header, and then the purchased tickets from the host activity's
 * session. The host activity must implement PurchaseConfirmationFragmentAction, because
 * onCreateView casts getActivity() to it and every later step reads the session through that
 * listener. The header mode is saved in DataManager, so the next screen opens in the same mode. A
 * countdown on the continue button runs against the transaction timeout. When time runs out, a
 * dialog sends the user back and asks UnLockSeatsManager to release the seats, and success clears
 * the stored active ids. startTimer, refreshBtn and refreshList use views created in onCreateView,
 * so they need the view to exist first.
 */
package com.cytatro.fragments_refactor;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities.PurchaseConfirmationActivity;
import com.cytatro.activities.PurchaseConfirmationSession;
import com.cytatro.adapters.PurchaseConfirmationListAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.Point;
import com.cytatro.services.manager.UnLockSeatsManager;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements UnLockSeatsManagerInterface so the seat-release request started in unLockSeat reports
 * back through onDataSucces or onError.
 */
public class PurchaseConfirmationFragment extends BaseFragment implements UnLockSeatsManager.UnLockSeatsManagerInterface {

    /**
     * child is the full header and child_small the compact one, both stacked inside item; header2
     * is the step header placed below them.
     */
    private View mView, child, child_small, header2;
    private ParallaxListView listTicket;
    private TextView btnContinue;
    private RelativeLayout item;
    /**
     * Tells which header is visible, and so which toggle button setUpListeners wires.
     */
    private boolean headerSmall;
    private PurchaseConfirmationFragmentAction mListener;
    /**
     * Kept so a restart or onDestroy can cancel the running countdown.
     */
    private CountDownTimer mCountDownTimer;
    private LinearLayout mLnArrow;
    private ImageView mArrowGenerateNIP;

    public PurchaseConfirmationFragment() {
    }

    /**
     * Arguments are an empty Bundle; all data comes from the host's session at run time.
     */
    public static PurchaseConfirmationFragment newInstance() {
        Bundle args = new Bundle();

        PurchaseConfirmationFragment fragment = new PurchaseConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.purchase_confirmation_fragment, container, false);
        // Throws ClassCastException if the host does not implement the interface; it must run
        // before setUpView, which reads the session through mListener.
        mListener = (PurchaseConfirmationFragmentAction) getActivity();

        showMessageCodNipCodeTutorial();

        setUpView();
        TextView SeatSelectedTV = (TextView) mView.findViewById(R.id.txt_seats_selected);
        // The activity fills the selected-seats label itself.
        mListener.refreshHeaderSeatSelected(SeatSelectedTV);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume from the session's tickets, transaction and MasterPass data, so
        // the list shows the session's current state.
        PurchaseConfirmationListAdapter pla = new PurchaseConfirmationListAdapter(mContext, mListener.getSession().getOnlyTicketsPurchased(),
                mListener.getSession().transaction, mListener.getSession().masterPassData);
        listTicket.setAdapter(pla);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setUpView() {
        listTicket = (ParallaxListView) mView.findViewById(R.id.list_purchase_tickets);
        btnContinue = (TextView) mView.findViewById(R.id.btn_purchase_confirmation_continue);
        // One container holds both headers, and its LayoutTransition animates the switch when
        // their visibility flips.
        item = new RelativeLayout(mContext);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(lp);
        LayoutTransition lt = new LayoutTransition();
        item.setLayoutTransition(lt);
        LayoutInflater vi = LayoutInflater.from(mContext);
        child = vi.inflate(R.layout.header_transaction, null);
        child_small = vi.inflate(R.layout.header_transaction_small, null);
        header2 = vi.inflate(R.layout.header_step_confirmation, null);
        String lastmode = DataManager.getInstance(mContext).getLastModeHeaderTransaction();
        // child_small is added before child, so child lies on top in the RelativeLayout.
        item.addView(child_small);
        item.addView(child);
        // Only the stored value "small" opens the compact header; any other string opens the full
        // one.
        if (lastmode.equals("small")) {
            headerSmall = true;
            listTicket.addParallaxedHeaderView(item);
            openHeaderSmall();
        } else {
            headerSmall = false;
            child.setVisibility(View.VISIBLE);
            listTicket.addParallaxedHeaderView(item);
            openHeaderFull();
        }
        // Added after the parallaxed header, so the step header sits under the transaction header
        // and above the tickets.
        listTicket.addHeaderView(header2);

        // headerSmall must be set before this call. The openHeader methods above have already set
        // the listeners and images, so these two calls do that work again.
        setUpListeners();
        setTransactionImages();

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickBuy();
            }
        });
    }

    public void startTimer() {
        ACTransaction transaction = mListener.getSession().transaction;
        // Runs until the transaction's timeout, counted from its start time, not from now. For
        // example, a 10-minute timeout that began 3 minutes ago gives 420000 ms. If the time has
        // already passed, Android's CountDownTimer calls onFinish right away. The activity starts
        // the timer on every resume, so the one already running is cancelled first.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        // The 60000L literal keeps the timeout-to-milliseconds product in long arithmetic.
        mCountDownTimer = new CountDownTimer((transaction.getTimeInit().getTime() + (transaction.getTimeout_time() * 60000L)) - (new Date().getTime()), 1000L) {
            @Override
            public void onTick(long l) {
                // Minutes, then the leftover seconds: l = 125000 gives 2 minutes and 125 - 120 = 5
                // seconds, shown as "2:05".
                String timeLabel = String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(l), TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));
                btnContinue.setText("Continuar (" + timeLabel + ")");
            }

            @Override
            public void onFinish() {
                // A detached fragment shows no dialog, so no unlock request is made in that case
                // either.
                if (getActivity() != null) {
                    showExpirationMessage();
                }
            }
        }.start();
    }

    /**
     * Logs the timeout event, then shows a dialog that cannot be dismissed, so the user must press
     * OK.
     */
    private void showExpirationMessage() {
        AnalyticsManager.getIntance(mContext).timeoutEventTracker();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("");
        alertDialog.setMessage(R.string.the_buy_time_expired);
        alertDialog.setNegativeButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaves for the main activity first, then sends the seat-release request.
                dialog.cancel();
                mListener.backToMainActivity();
                unLockSeat();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Works out the same remaining time in whole seconds, but formats minutes with two digits. For
     * example, a 10-minute timeout with 190 s gone leaves 410 s, shown as "06:50". The % 3600
     * drops whole hours, and exactly 0 s left still shows "00:00" instead of the dialog.
     */
    public void refreshBtn() {
        ACTransaction transaction = mListener.getSession().transaction;
        Date dateInit = new Date();
        long diffInMs = dateInit.getTime() - transaction.getTimeInit().getTime();
        long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMs);
        long timeLeftInSeconds = (transaction.getTimeout_time() * 60L) - diffInSec;

        if (timeLeftInSeconds < 0) {
            showExpirationMessage();
        } else {
            int minutes = (int) (timeLeftInSeconds % 3600) / 60;
            int seconds = (int) (timeLeftInSeconds % 3600) % 60;
            btnContinue.setText("Continuar (" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds) + ")");
        }
    }

    public void refreshList() {
        // After headers are added, ListView wraps the adapter in HeaderViewListAdapter, so it is
        // unwrapped to reach the ticket adapter it notifies.
        ListAdapter adapter = listTicket.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        ((BaseAdapter) adapter).notifyDataSetChanged();
    }

    /**
     * Wires only the toggle of the header that is visible. Each toggle calls an openHeader method,
     * which calls this again, so the other header's button gets its listener after each switch.
     */
    private void setUpListeners() {
        if (headerSmall) {
            child_small.findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headerSmall = false;
                    // Saving the mode makes the next setUpView open this header.
                    DataManager.getInstance(mContext).setLastModeHeaderTransaction("full");
                    openHeaderFull();
                }
            });
        } else {
            child.findViewById(R.id.ver_menos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headerSmall = true;
                    DataManager.getInstance(mContext).setLastModeHeaderTransaction("small");
                    openHeaderSmall();
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void openHeaderFull() {

        // Fills the full header from the session's transaction and hides the compact one.
        ACTransaction transaction = mListener.getSession().transaction;
        child.setVisibility(View.VISIBLE);
        child_small.setVisibility(View.GONE);
        ((TextView) child.findViewById(R.id.name_movie)).setText(transaction.getMovie().getName().toUpperCase());
        ((TextView) child.findViewById(R.id.txt_purchase_date_info)).setText(transaction.getSession().getMovieInfo());
        ((TextView) child.findViewById(R.id.txt_purchase_cinema_info)).setText(transaction.getCinema().getName());
        ((TextView) child.findViewById(R.id.number_screen)).setText("Sala: " + transaction.getSession().getScreen_number());
        ((TextView) child.findViewById(R.id.txt_version)).setText(transaction.getMovie().getVersionLabel());

        if (transaction.getMovie() != null) {
            ((ImageView) mView.findViewById(R.id.img_type_version)).setImageResource(Utils.getImageType(transaction.getMovie().getVersionLabel()));
            ((TextView) child.findViewById(R.id.txt_clasification)).setText("Clasificación: " + transaction.getMovie().getRating());
        }

        setTransactionImages();
        setUpListeners();
    }

    /**
     * Loads the movie cover up to three times: blurred into both background views when
     * Utils.checkVersionForBlur allows, fit-centred into the compact image, and plainly into the
     * full image.
     */
    private void setTransactionImages() {
        ACTransaction transaction = mListener.getSession().transaction;
        ImageView imgCover = (ImageView) child.findViewById(R.id.img_movie);
        ImageView imgCoverSmall = (ImageView) child_small.findViewById(R.id.img_movie_small);

        if (Utils.checkVersionForBlur()) {
            GlideUtils priceUtils = new GlideUtils(mContext);
            // A custom target is used because the bitmap goes to blurImage rather than straight
            // into a view.
            priceUtils.loadImageSimpleTarget(transaction.getMovie().getCover(), new BaseTarget<BitmapDrawable>() {
                @Override
                public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                    ((ImageView) mView.findViewById(R.id.background_blur_small)).setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                    ((ImageView) mView.findViewById(R.id.background_blur)).setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                }

                @Override
                public void getSize(@NonNull SizeReadyCallback cb) {
                    // Asks Glide for the original size, so the blur starts from the
                    // full-resolution cover.
                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }

                // getSize answers at once, so no pending callback is left to remove.
                @Override
                public void removeCallback(@NonNull SizeReadyCallback cb) {

                }
            });

        }

        GlideUtils priceUtils2 = new GlideUtils(mContext);
        priceUtils2.loadImageFitCenter(transaction.getMovie().getCover(), imgCoverSmall);

        GlideUtils priceUtils3 = new GlideUtils(mContext);
        priceUtils3.loadImage(transaction.getMovie().getCover(), imgCover);

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void openHeaderSmall() {
        ACTransaction transaction = mListener.getSession().transaction;
        child_small.setVisibility(View.VISIBLE);
        child.setVisibility(View.GONE);
        ((TextView) child_small.findViewById(R.id.name_movie_small)).setText(transaction.getMovie().getName().toUpperCase());
        setTransactionImages();
        setUpListeners();
    }

    /**
     * Sends a request only when the transaction has both a session and a transaction id; the
     * result arrives at onDataSucces or onError.
     */
    private void unLockSeat() {
        ACTransaction transaction = mListener.getSession().transaction;
        if (transaction.getSession() != null && transaction.getTransaction_id() != null) {

            LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
            // Posts the session id and transaction id, in that insertion order, as the request
            // parameters.
            postParams.put("session_id", String.valueOf(transaction.getSession().getId()));
            postParams.put("transaction_id", transaction.getTransaction_id());

            UnLockSeatsManager unLockSeatsManager = new UnLockSeatsManager(mContext, this, postParams);
            unLockSeatsManager.executeAPIRequest();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching views, and stops the expiry dialog from firing after
        // the fragment is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * On success the stored active session and transaction ids are cleared, so the released
     * transaction is no longer treated as active.
     */
    @Override
    public void onDataSucces(String response) {
        DataManager.getInstance(mContext).setSessionIdActive(null);
        DataManager.getInstance(mContext).setTransactionIdActive(null);
    }

    /**
     * Failures are ignored, so the active ids stay stored.
     */
    @Override
    public void onError(String err) {
    }

    /**
     * Contract the host activity fulfils: buying, leaving to the main activity, exposing the
     * purchase session and filling the seat label.
     */
    public interface PurchaseConfirmationFragmentAction {
        void onClickBuy();
        void backToMainActivity();
        PurchaseConfirmationSession getSession();
        void refreshHeaderSeatSelected(TextView txtSeatSelected);
    }

    //Consulta si ya se mostró el tutorial de NIP/COD cuando la transacción tiene puntos IE
    private void showMessageCodNipCodeTutorial(){
         // Reaches the transaction through mContext cast to PurchaseConfirmationActivity and its
         // mSession field, not through mListener.
         List<Point> iepoints = ((PurchaseConfirmationActivity) mContext).mSession.transaction.getIEPoints();
        if(iepoints!=null && iepoints.size()!=0){
            DataManager.getInstance(mContext).wasTutorialMessageNIPCodShown();
        }
    }
}
