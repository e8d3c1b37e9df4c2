/*
 * Runs the ticket-selection step of a purchase: a list of ticket types under a movie header, and a
 * continue button that gates the next step. The host activity supplies the session (movie, cinema,
 * showtime, tickets) and the purchase callbacks through PurchaseFragmentAction. It must also be a
 * PurchaseSelectTicketsActivity, which owns the selected quantities that the adapter changes
 * through sumTicket and decreaseTicket. On continue, the code checks the count, may show a rating
 * warning and a promotion notice, and then calls proceedPurchase, which either opens a
 * guest-checkout fragment or hands off to buyAction. The header can be full or small, the chosen
 * mode is saved in DataManager, and the header scrolls with a parallax offset.
 */
package com.cytatro.fragments_refactor;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities.PurchaseActivitySession;
import com.cytatro.activities.PurchaseSelectTicketsActivity;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.adapters.TicketListAdapter;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Point;
import com.cytatro.beans.Ticket;
import com.cytatro.beans.User;
import com.cytatro.services.manager.PointsManager;
import com.cytatro.util.CytatroInfoDialog;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

import java.util.List;

public class SelectTicketsFragment extends BaseFragment implements AbsListView.OnScrollListener,
        PointsManager.PointsManagerInterface {

    //region Vars
    private PurchaseFragmentAction mListener;
    /**
     * Root view kept for the later findViewById calls made from click handlers, Glide callbacks
     * and header toggles.
     */
    private View mView;
    private ListView listTicket;
    private TicketListAdapter listAdapter;
    private RelativeLayout mContentHeader;
    /**
     * Last visible top of the header seen in onScroll, so the header is only moved when that top
     * changes.
     */
    private int lastTopValue = 0;
    private ViewGroup mHeader;
    private ViewGroup mFooter;

    //endregion

    public static SelectTicketsFragment newInstance() {
        // Creates an empty arguments bundle; everything the fragment shows comes from the host's
        // session.
        Bundle args = new Bundle();
        SelectTicketsFragment fragment = new SelectTicketsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so onPrepareOptionsMenu is called, where the action-bar icons are cleared.
        setHasOptionsMenu(true);
        mView = inflater.inflate(R.layout.select_tickets_fragment, container, false);
        listTicket = mView.findViewById(R.id.list_purchase_tickets);

        // mListener is assigned here, before openHeaderFull and setInfoMovie read the session; the
        // cast fails if the host does not implement PurchaseFragmentAction.
        mListener = (PurchaseFragmentAction) getActivity();

        // Inflated with the list as parent so layout params resolve, but not attached;
        // addHeaderView then adds it as a non-selectable header row.
        mHeader = (ViewGroup) inflater.inflate(R.layout.content_header_purchase, listTicket, false);
        mContentHeader = (RelativeLayout) mHeader.findViewById(R.id.container_header);
        mFooter = (ViewGroup) inflater.inflate(R.layout.footer_tickets_select, listTicket, false);
        listTicket.addHeaderView(mHeader, null, false);
        listTicket.addFooterView(mFooter);
        listTicket.setOnScrollListener(this);

        String lastModeHeader = DataManager.getInstance(mContext).getLastModeHeaderTransaction();
        // Only the saved value "small" opens the compact header; any other value opens the full
        // one.
        if (lastModeHeader.equals("small")) {
            openHeaderSmall();
        } else {
            openHeaderFull();
        }

        setInfoMovie();

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mView.findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the mode so the next onCreateView reopens the full header.
                DataManager.getInstance(mContext).setLastModeHeaderTransaction("full");
                openHeaderFull();
            }
        });

        mView.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onClick(View v) {
                // The total comes from PurchaseSelectTicketsActivity, not from the adapter, and it
                // is sent to analytics even when it is zero.
                int itemsSelected = ((PurchaseSelectTicketsActivity) mContext).getAllQtySelected();
                AnalyticsManager.getIntance(mContext).continueStepOnePurchase(itemsSelected);
                // With no tickets chosen, an info dialog is shown and the purchase does not
                // advance.
                if (itemsSelected < 1) {
                    new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.please_select_the_number_of_tickets), "OK").show(((PurchaseSelectTicketsActivity) mContext).getSupportFragmentManager(), null);
                } else {
                    Movie mCurrentMovie = mListener.getSession().mCurrentMovie;
                    // Ratings D or C (any case) need an adult confirmation, and a rating
                    // containing B15 gets a softer warning. Every other rating, or no movie, skips
                    // straight to the promotion checks. Each branch runs the same order:
                    // masterpass-only first, then the MasterCard promotion, then a direct
                    // purchase.
                    if (mCurrentMovie != null && (mCurrentMovie.getRating().equalsIgnoreCase("D") ||
                            mCurrentMovie.getRating().equalsIgnoreCase("C"))) {
                        String ratingMessage = mCurrentMovie.getRating();
                        new AlertDialog.Builder(mContext)
                                .setTitle(getString(R.string.notice))
                                .setMessage("Est\u00e1s a punto de comprar boletos para una pel\u00edcula con clasificaci\u00f3n " + ratingMessage + ", exclusiva para mayores de 18 a\u00f1os.")
                                .setPositiveButton("Mis acompa\u00f1antes y yo\nsomos mayores de 18 a\u00f1os", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (mListener.getSession().isMasterpassOnly()) {
                                            alertMasterPass();
                                        } else if (mListener.getSession().isMasterCardPass()) {
                                            alertMasterCardPass();
                                        } else {
                                            proceedPurchase();
                                        }
                                    }
                                })
                                .setNegativeButton("Tengo menos\nde 18 a\u00f1os", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog can outlive the fragment's attachment, so a
                                        // null activity skips the redirect.
                                        if (getActivity() != null) {
                                            Intent intent = new Intent(getActivity(), MainActivity.class);
                                            // Clearing the top returns the user to MainActivity's
                                            // existing screen, and finish() then closes the
                                            // purchase activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    }
                                })
                                .show();
                    } else if (mCurrentMovie != null && mCurrentMovie.getRating().contains("B15")) {
                        new AlertDialog.Builder(mContext)
                                .setTitle(getString(R.string.notice))
                                .setMessage(getString(R.string.alert_b15))
                                .setPositiveButton(getString(R.string.continue_text), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (mListener.getSession().isMasterpassOnly()) {
                                            alertMasterPass();
                                        } else if (mListener.getSession().isMasterCardPass()) {
                                            alertMasterCardPass();
                                        } else {
                                            proceedPurchase();
                                        }
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancelling the B15 notice only closes the dialog and
                                        // leaves the selection in place.
                                        dialog.cancel();
                                    }
                                })
                                .show();
                    } else {
                        if (mListener.getSession().isMasterpassOnly()) {
                            alertMasterPass();
                        } else if (mListener.getSession().isMasterCardPass()) {
                            alertMasterCardPass();
                        } else {
                            proceedPurchase();
                        }
                    }
                }
            }
        });

        mView.findViewById(R.id.ver_menos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManager.getInstance(mContext).setLastModeHeaderTransaction("small");
                openHeaderSmall();
            }
        });

        mView.findViewById(R.id.enter_benefits).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) mContext).replaceInnerFragment(EnterCodePromoFragment.newInstance(), true, null, false);
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the session's ticket list on each resume, so quantities changed while the
        // fragment was paused are shown.
        setTicketsAdapter(mListener.getSession().ticketsList);
    }

    /**
     * Masterpass-only promotion notice; continuing calls proceedPurchase, which then skips the
     * guest-checkout fragments because the session is masterpass-only.
     */
    private void alertMasterPass() {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.notice))
                .setMessage(getString(R.string.masterpass_2x1_alert))
                .setPositiveButton(getString(R.string.continue_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        proceedPurchase();
                    }
                })
                .setNegativeButton(getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * MasterCard promotion notice; continuing follows the normal proceedPurchase routing.
     */
    private void alertMasterCardPass() {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.notice))
                .setMessage(getString(R.string.mastercardpass_promotion_alert))
                .setPositiveButton(getString(R.string.continue_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        proceedPurchase();
                    }
                })
                .setNegativeButton(getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    private void proceedPurchase() {
        FacebookTracker.tackAddToCart();
        User user = User.getCurentUser();
        // A logged-in user who is not on the masterpass-only path goes to a checkout fragment. The
        // version 2 screen is used when the user has a non-empty Iecode, and the other screen when
        // it is null or empty. With no user, or on the masterpass-only path, the host's buyAction
        // takes over.
        if (user != null && !mListener.getSession().isMasterpassOnly()) {
            Fragment fragment;
            if (user.getIecode() != null && !user.getIecode().equals("")) {
                fragment = SpecialGuestCheckoutFragment2.newInstance(mListener);
            } else {
                fragment = SpecialGuestCheckoutFragment.newInstance(mListener);
            }
            ((BaseActivity) mContext).replaceInnerFragment(fragment, true, null, false);
        } else {
            mListener.buyAction();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes the action-bar icons left by earlier screens each time the menu is prepared.
        cleanActionBarIcons();
    }

    /**
     * PointsManagerInterface callbacks are left empty; this screen takes no action on points
     * results or errors.
     */
    @Override
    public void onDataSuccess(List<Point> points) {

    }

    @Override
    public void onError(String err) {

    }

    private void setInfoMovie() {
        // Needs a non-null mCurrentMovie; its name is upper-cased into both the full and small
        // headers.
        Movie mCurrentMovie = mListener.getSession().mCurrentMovie;

        ImageView imgCover = (ImageView) mView.findViewById(R.id.img_movie);
        ImageView imgCoverSmall = (ImageView) mView.findViewById(R.id.img_movie_small);

        TextView name_movie = (TextView) mView.findViewById(R.id.name_movie);
        name_movie.setText(mCurrentMovie.getName().toUpperCase());
        TextView name_movie_small = (TextView) mView.findViewById(R.id.name_movie_small);
        name_movie_small.setText(mCurrentMovie.getName().toUpperCase());

        // The blurred backgrounds are only built when Utils.checkVersionForBlur allows it;
        // otherwise those image views keep their layout defaults.
        if (Utils.checkVersionForBlur()) {
            new GlideUtils(mContext).loadImageSimpleTarget(mCurrentMovie.getCover(), new BaseTarget<BitmapDrawable>() {
                @Override
                public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                    ImageView backgroundBlurSmall = (ImageView) mView.findViewById(R.id.background_blur_small);
                    // The same loaded cover is blurred twice, once for the small header background
                    // and once for the full one.
                    backgroundBlurSmall.setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                    ImageView backgroundBlur = (ImageView) mView.findViewById(R.id.background_blur);
                    backgroundBlur.setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                }

                @Override
                public void getSize(SizeReadyCallback cb) {
                    // Reporting SIZE_ORIGINAL tells Glide to deliver the cover at its source
                    // dimensions rather than a view-fitted size.
                    cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                }

                @Override
                public void removeCallback(SizeReadyCallback cb) {

                }
            });
        }

        // The small header uses a fit-center load, and the big cover uses GlideUtils' default
        // load.
        new GlideUtils(mContext).loadImageFitCenter(mCurrentMovie.getCover(), imgCoverSmall);
        new GlideUtils(mContext).loadImage(mCurrentMovie.getCover(), imgCover);
    }

    /**
     * The first call with a non-null list creates and binds the adapter; a null list at that point
     * leaves no adapter, so a later call can still create it. After that, calls swap the list and
     * refresh the rows.
     */
    public void setTicketsAdapter(List<Ticket> ticketsList) {
        if (listAdapter == null) {
            if (ticketsList != null) {
                listAdapter = new TicketListAdapter(mContext, ticketsList, this);
                listTicket.setAdapter(listAdapter);
            }
        } else {
            listAdapter.setTickets(ticketsList);
            listAdapter.notifyDataSetChanged();
        }
    }

    public int getTicketLimit() {
        // Fixed maximum of 10 tickets, exposed for callers such as the list adapter.
        return 10;
    }

    public int getTicketsSelectedTotal() {
        return ((PurchaseSelectTicketsActivity) mContext).getAllQtySelected();
    }

    /**
     * Quantity changes go through the activity with a delta of +1 or -1; this fragment is passed
     * in so the activity can call back, for example to refreshButtonContinue.
     */
    public void sumTicket(String idTicket) {
        ((PurchaseSelectTicketsActivity) mContext).changeTicketQuantity(idTicket, 1, this);
    }

    public void decreaseTicket(String idTicket) {
        ((PurchaseSelectTicketsActivity) mContext).changeTicketQuantity(idTicket, -1, this);

    }

    private void openHeaderFull() {
        // Fills the showtime, cinema and version label and icon from the session each time the
        // full header opens, so mCurrentSession, mCurrentCinema and mCurrentMovie must all be set.
        PurchaseActivitySession mSession = mListener.getSession();
        mView.findViewById(R.id.header_big).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.header_small).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.txt_purchase_date_info)).setText(mSession.mCurrentSession.getMovieInfo());
        ((TextView) mView.findViewById(R.id.txt_purchase_cinema_info)).setText(mSession.mCurrentCinema.getName());
        ((TextView) mView.findViewById(R.id.txt_version)).setText(mSession.mCurrentMovie.getVersionLabel());
        ((ImageView) mView.findViewById(R.id.img_type_version)).setImageResource(Utils.getImageType(mSession.mCurrentMovie.getVersionLabel()));
    }

    private void openHeaderSmall() {
        // Only switches visibility; the small header's title and image are already set in
        // setInfoMovie.
        mView.findViewById(R.id.header_small).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.header_big).setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    @TargetApi(11)
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount,
                         int totalItemCount) {
        // getLocalVisibleRect puts in top how much of the header is scrolled off. Moving the
        // header down by half of that makes it scroll at half speed: a top of 100 sets Y to 50.
        Rect scrollBounds = new Rect();
        mContentHeader.getLocalVisibleRect(scrollBounds);
        if (lastTopValue != scrollBounds.top) {
            lastTopValue = scrollBounds.top;
            mContentHeader.setY((float) (0.5 * scrollBounds.top));
        }
    }

    public interface PurchaseFragmentAction {
        PurchaseActivitySession getSession();

        void buyAction();

        void openGenerateNIP();

        void showPicker(int typeCheckout);

        void openIERegister();
    }

    public void refreshButtonContinue(int newTotal) {
        // A total of 0 greys the continue button, and any other total, including a negative one,
        // turns it red; the button still responds to clicks either way.
        if (newTotal == 0)
            mView.findViewById(R.id.btn_continue).setBackgroundResource(R.drawable.gray_rounded_button);
        else
            mView.findViewById(R.id.btn_continue).setBackgroundResource(R.drawable.red_rouded_border);
    }
}
