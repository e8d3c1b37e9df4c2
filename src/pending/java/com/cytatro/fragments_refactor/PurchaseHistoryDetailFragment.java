/*
 * Shows the details of one purchased ticket, all read from the session of the host activity, which
 * must implement PurchaseHistoryDetailFragmentAction. onCreateView takes the host as mListener,
 * shows the purchase-flow and Masterpass views when they apply, then runs fillView and
 * addMovieToCalendar in that order. fillView loads the QR and poster images through Glide
 * callbacks that may arrive later, fills the text fields, and draws the star rating.
 * addMovieToCalendar either hides the calendar button, adds the event at once, or wires the button
 * to add it. Events are added either by writing straight to the calendar provider or by opening
 * the system event editor; both paths then hide the button and save the ticket.
 */
package com.cytatro.fragments_refactor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities.PurchaseHistoryDetailActivitySession;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.PurchasedTicket;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

import java.util.Date;
import java.util.TimeZone;

/**
 * Inflates the Purchase History Detail Fragment
 */
public class PurchaseHistoryDetailFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; every view lookup, including those inside the late image
     * callbacks, goes through it.
     */
    private View mView;
    /**
     * Host activity, cast in onCreateView; it must be set before fillView or addMovieToCalendar
     * run, since both read the ticket from its session.
     */
    private PurchaseHistoryDetailFragmentAction mListener;

    /**
     * Calendar button; it is hidden when the ticket is already scheduled, is a pass, is added
     * automatically, or once an event has been created.
     */
    private TextView add_event_calendar;

    /**
     * Creates and returns new instance of PurchaseHistoryDetailFragment
     *
     * @return PurchaseHistoryDetailFragment
     */
    public static PurchaseHistoryDetailFragment newInstance() {
        // The arguments bundle stays empty; the fragment takes all of its data from the host's
        // session instead.
        Bundle args = new Bundle();
        PurchaseHistoryDetailFragment fragment = new PurchaseHistoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.purchase_history_detail_fragment, container, false);
        add_event_calendar = (TextView) mView.findViewById(R.id.add_event_calendar);
        // The cast throws ClassCastException if the host activity does not implement the
        // interface, so the host must provide getSession and backToBillboard.
        mListener = (PurchaseHistoryDetailFragmentAction) getActivity();

        // The purchase-step content and the end button are only made visible when the screen is
        // reached from a purchase.
        if (mListener.getSession().fromPurchase) {
            mView.findViewById(R.id.content_step_purchase).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.end_purchase_button).setVisibility(View.VISIBLE);
        }
        if (mListener.getSession().ticket != null && mListener.getSession().ticket.isByMasterpass()) {
            mView.findViewById(R.id.masterpass_img).setVisibility(View.VISIBLE);
        }
        // fillView must run before addMovieToCalendar, because the automatic path can hide
        // add_event_calendar and show a toast while the view is being built.
        fillView();
        addMovieToCalendar();

        return mView;
    }

    /**
     * Retrieves info from the session into textviews and the application's views
     */
    private void fillView() {
        PurchasedTicket ticket = mListener.getSession().ticket;
        // The QR image goes into a custom target, not an ImageView target, so its view is made
        // visible only when a non-null bitmap arrives.
        new GlideUtils(mContext).loadImageSimpleTarget(ticket.getQrUrl(), new BaseTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                if (bitmap != null) {
                    mView.findViewById(R.id.img_purchase_history_detail_qr).setVisibility(View.VISIBLE);
                    ((ImageView) mView.findViewById(R.id.img_purchase_history_detail_qr)).setImageDrawable(bitmap);
                }
            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                // SIZE_ORIGINAL asks Glide to decode at the source dimensions, because this target
                // is not bound to a view that could report a size.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            // getSize stores no callbacks, so there is nothing to remove here.
            @Override
            public void removeCallback(SizeReadyCallback cb) {
                // nothing;
            }
        });
        new GlideUtils(mContext).loadImageSimpleTarget(ticket.getMovieUrl(), new BaseTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                if (bitmap != null) {
                    ((ImageView) mView.findViewById(R.id.img_movie)).setImageDrawable(bitmap);

                    // The blurred copy becomes the poster background, but only when the device
                    // passes the blur version check. The fragment must still be attached, because
                    // getResources throws if the callback arrives after detach.
                    if (Utils.checkVersionForBlur() && isAdded() && getActivity() != null) {
                        Drawable d = new BitmapDrawable(getResources(), Utils.blurImage(bitmap.getBitmap(), mContext, false));
                        mView.findViewById(R.id.container_poster).setBackgroundDrawable(d);
                    }
                }
            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {
                // nothing;
            }
        });

        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_movie_title)).setText(ticket.getMovieName().toUpperCase());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_code)).setText(ticket.getBuy_code());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_version)).setText(ticket.getVersionName());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_dia)).setText(ticket.getTicketTime());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_horario)).setText(ticket.getHourWithPeriod());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_cine)).setText(ticket.getCinemaName());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_sala)).setText(ticket.getAuditorium());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_boletos)).setText(ticket.getBoletos());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_totalpagado)).setText(mListener.getSession().ticket.getPayment().getPaymentDetail());
        ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_booking)).setText(mListener.getSession().ticket.getPayment().getBookingText());

        // The seats string is preferred; otherwise the numeric seat number is turned into text by
        // adding "".
        if (ticket.getSeats() != null) {
            ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_asientos)).setText(ticket.getSeats());
        } else {
            ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_asientos)).setText(ticket.getSeatnumber() + "");
        }

        float rating = ticket.getScore();
        setupRating(rating);

        // A literal "null" string from the ticket is treated the same as a missing code.
        if (ticket.getIecode() == null || ticket.getIecode().equals("null")) {
            ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_iecode)).setText("Sin código de invitado");
        } else {
            ((TextView) mView.findViewById(R.id.txt_purchase_history_detail_iecode)).setText(ticket.getIecode());

        }

        // Only visible in the purchase flow; it hands navigation back to the host.
        mView.findViewById(R.id.end_purchase_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.backToBillboard();
            }
        });
    }

    /**
     * Displays the add calendar options and buttons
     */
    private void addMovieToCalendar() {
        PurchasedTicket ticket = mListener.getSession().ticket;
        // Already scheduled tickets and passes never get the calendar option.
        if (!PurchasedTicket.isScheduled(ticket.getPurchasedId())) {
            if (ticket.isPass()) {
                add_event_calendar.setVisibility(View.GONE);
            } else {
                // Stored preference: 1 adds the event right away without asking. 0 shows the
                // question dialog when the button is clicked, and the dialog's answers store 1 or
                // 2.
                final int autocalendar = DataManager.getInstance(mContext).getCalendarAction();
                if (autocalendar == 1) {
                    add_event_calendar.setVisibility(View.GONE);
                    autocalendarTicket();
                } else if (Utils.checkVersionAPI()) {
                    add_event_calendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // autocalendar was captured when the listener was set. If the insert
                            // fails and the button stays visible, a later click still sees the old
                            // value.
                            if (autocalendar == 0 && Utils.checkVersionAPI()) {
                                new AlertDialog.Builder(mContext).setMessage("¿Desea que se guarden sus tickets en el calendario de forma automática?")
                                        .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // "Si" stores 1 and "No" stores 2 for future
                                                // tickets. Either answer still creates this ticket's
                                                // event now.
                                                DataManager.getInstance(mContext).setAutocalendarValue(1);
                                                autocalendarTicket();
                                            }
                                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        DataManager.getInstance(mContext).setAutocalendarValue(2);
                                        autocalendarTicket();
                                    }
                                }).show();
                            } else {
                                autocalendarTicket();
                            }
                        }
                    });
                } else {
                    add_event_calendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addEventCalendar();
                        }
                    });
                }
            }
        } else {
            add_event_calendar.setVisibility(View.GONE);
        }
    }

    /**
     * Triggers calendar event creation
     */
    @SuppressLint("NewApi")
    public void autocalendarTicket() {
        Uri calendarEventUri = CalendarContract.Calendars.CONTENT_URI;
        PurchasedTicket ticket = mListener.getSession().ticket;

        try {
            // Any exception in this block, such as a null date, a null insert URI, or a
            // non-numeric id, leads to the failure toast. In that case the button stays visible
            // and the ticket is not saved.
            Date dateEvent = ticket.getDate();
            long startInMillis = dateEvent.getTime();
            // Event lasts 2 hours
            long endInMillis = startInMillis + (1000 * 60 * 60 * 2);

            // Writes through the calendar content provider directly, so no editor screen is shown
            // to the user.
            ContentResolver cr = mContext.getContentResolver();
            ContentValues useractivity = new ContentValues();
            useractivity.put(CalendarContract.Events.DTSTART, startInMillis);
            useractivity.put(CalendarContract.Events.TITLE, "Cytatro: " + ticket.getMovieName());
            useractivity.put(CalendarContract.Events.DTEND, endInMillis);
            useractivity.put(CalendarContract.Events.DESCRIPTION, "Tickets:" + ticket.getBoletos() + "Asientos: " + ticket.getSeats() +
                    ", Versión: " + ticket.getVersionName());
            useractivity.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            useractivity.put(CalendarContract.Events.HAS_ALARM, 1);
            // The event is inserted into the calendar row with id 1.
            useractivity.put(CalendarContract.Events.CALENDAR_ID, 1);

            // The insert returns the URI of the new event row; its last path segment is the
            // numeric event id that the reminder below must point to.
            Uri userActivityUri = cr.insert(CalendarContract.Events.CONTENT_URI, useractivity);
            int eventID = Integer.parseInt(userActivityUri.getLastPathSegment());

            ContentValues reminders_values = new ContentValues();
            reminders_values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            reminders_values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // Alert reminder 30 minutes before the start time.
            reminders_values.put(CalendarContract.Reminders.MINUTES, 30);

            cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders_values);

            Toast.makeText(mContext, "Evento creado en su calendario", Toast.LENGTH_SHORT).show();
            // Runs only after both the event and reminder inserts succeed.
            add_event_calendar.setVisibility(View.GONE);
            ticket.save();
        } catch (Exception e) {
            Toast.makeText(mContext, "Fallo al crear evento en calendario", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the system calendar editor prefilled with the ticket. The button is hidden and the
     * ticket saved right after launching, whether or not the user then saves the event.
     */
    public void addEventCalendar() {
        PurchasedTicket ticket = mListener.getSession().ticket;
        Intent calIntent = new Intent(Intent.ACTION_EDIT);
        calIntent.setType("vnd.android.cursor.item/event");
        calIntent.putExtra(CalendarContract.Events.TITLE, ticket.getMovieName());
        calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, ticket.getCinemaName());
        calIntent.putExtra(CalendarContract.Reminders.HAS_ALARM, 1);
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, "Tickets:" + ticket.getBoletos() + "Asientos: " + ticket.getSeats() +
                ", Versión: " + ticket.getVersionName());

        // Only the begin time is passed; the end time is left to the editor, unlike the fixed
        // two-hour span used in autocalendarTicket.
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, ticket.getDate().getTime());


        startActivity(calIntent);
        add_event_calendar.setVisibility(View.GONE);
        ticket.save();
    }

    /**
     * Sets up the rating
     *
     * @param rating score of the ticket's movie
     */
    private void setupRating(float rating) {
        /*
      Cast the rating data to int then check between star values
      Then case the same data as rating *2 to know if there is a half star
     */
        switch ((int) rating) {
            // Cases fall through on purpose: the integer part picks the highest full star, and
            // every lower star is turned on as control falls down. Each case also checks twice the
            // rating for a half star one step higher. Example: 3.5 enters case 3, turns on stars
            // 3, 2 and 1, and 2*3.5=7 sets star 4 to half.
            case 5:
                ((ImageView) mView.findViewById(R.id.img_history_detail_star_5)).setImageResource(R.drawable.star_on);
            case 4:
                ((ImageView) mView.findViewById(R.id.img_history_detail_star_4)).setImageResource(R.drawable.star_on);
                // Example: 4.5 turns on stars 4 down to 1, and (int)(2*4.5)=9 makes star 5 half.
                if ((int) (2 * rating) == 9) {
                    ((ImageView) mView.findViewById(R.id.img_history_detail_star_5)).setImageResource(R.drawable.star_half);
                }
            case 3:
                ((ImageView) mView.findViewById(R.id.img_history_detail_star_3)).setImageResource(R.drawable.star_on);
                if ((int) (2 * rating) == 7) {
                    ((ImageView) mView.findViewById(R.id.img_history_detail_star_4)).setImageResource(R.drawable.star_half);
                }
            case 2:
                ((ImageView) mView.findViewById(R.id.img_history_detail_star_2)).setImageResource(R.drawable.star_on);
                if ((int) (2 * rating) == 5) {
                    ((ImageView) mView.findViewById(R.id.img_history_detail_star_3)).setImageResource(R.drawable.star_half);
                }
            case 1:
                ((ImageView) mView.findViewById(R.id.img_history_detail_star_1)).setImageResource(R.drawable.star_on);
                if ((int) (2 * rating) == 3) {
                    ((ImageView) mView.findViewById(R.id.img_history_detail_star_2)).setImageResource(R.drawable.star_half);
                }
            // A rating below 1, such as 0.5, only reaches here; (int)(2*0.5)=1 gives star 1 a half
            // icon. A value whose integer part is outside 0 to 5 matches no case and changes no
            // star.
            case 0:
                if ((int) (2 * rating) == 1) {
                    ((ImageView) mView.findViewById(R.id.img_history_detail_star_1)).setImageResource(R.drawable.star_half);
                }
                break;
        }
    }

    /**
     * Contract the host activity must fulfil; onCreateView casts getActivity() to it.
     */
    public interface PurchaseHistoryDetailFragmentAction {

        /**
         * Supplies the fromPurchase flag and the ticket that every method here reads.
         */
        PurchaseHistoryDetailActivitySession getSession();

        /**
         * Called by the end-purchase button.
         */
        void backToBillboard();
    }
}
