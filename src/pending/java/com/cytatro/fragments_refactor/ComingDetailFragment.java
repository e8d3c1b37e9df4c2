/*
 * Shows one upcoming movie passed in the fragment arguments: its cover with a blurred backdrop,
 * the title, the release date, the days left and optional info rows. Each info row is hidden when
 * its value is empty. Two clock buttons, with only one visible at a time according to isScheduled,
 * open yes/no dialogs that add or remove a calendar event on the release date. Adding takes one of
 * two paths, chosen by Utils.checkVersionAPI. The trailer button hands off to the host
 * MovieComingActivity, which onAttach captures.
 */
package com.cytatro.fragments_refactor;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.MovieComingActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.util.CalendarUtils;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

public class ComingDetailFragment extends BaseFragment {

    /**
     * Set in onAttach; the cast there limits this fragment to a MovieComingActivity host.
     */
    private MovieComingActivity comingActivity;
    private View mView;
    private ImageView imgMovie;
    private ImageView backgrundBlur;
    private Movie movieComing;
    /**
     * Shared by both confirmation methods, so each yes handler dismisses whichever dialog was
     * created last.
     */
    private AlertDialog alertDialog;

    /**
     * The movie is stored as Serializable under "movie", the key onCreate reads back. A fragment
     * created without this factory has null arguments and fails in onCreate.
     */
    public static ComingDetailFragment newInstance(Movie movie) {
        ComingDetailFragment moviesComingFragment = new ComingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("movie", movie);
        moviesComingFragment.setArguments(bundle);
        return moviesComingFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        comingActivity = (MovieComingActivity)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.movieComing = (Movie)getArguments().getSerializable("movie");
        AnalyticsManager.getIntance(mContext).sendScreen("ESTRENO");
        FacebookTracker.trackViewedContent("ESTRENO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.movie_coming_detail_fragment, container, false);

        backgrundBlur = (ImageView) mView.findViewById(R.id.background_blur);
        imgMovie = (ImageView) mView.findViewById(R.id.img_movie_coming);
        // setView reads mView, imgMovie and backgrundBlur, so they must be assigned before it
        // runs.
        setView();

        return mView;
    }

    private void setView(){


        mView.findViewById(R.id.clock_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).scheduleMovieComingTracker();
                schecheduleInCalendar(movieComing);
            }
        });

        mView.findViewById(R.id.delete_clock_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteEventCalendar(movieComing);
            }
        });
        mView.findViewById(R.id.trailer_coming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comingActivity.openYoutube();
            }
        });

        // A custom Glide target is used: getSize asks for SIZE_ORIGINAL, so the full-size cover is
        // decoded, and removeCallback does nothing. The backdrop is blurred only when
        // checkVersionForBlur allows it; otherwise it keeps its layout image.
        new GlideUtils(mContext).loadImageSimpleTarget(movieComing.getCover(), new BaseTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                imgMovie.setImageDrawable(bitmap);
                if(Utils.checkVersionForBlur()){
                    backgrundBlur.setImageBitmap(Utils.blurImage(bitmap.getBitmap(), mContext, false));
                }
            }
            @Override
            public void getSize(SizeReadyCallback cb) {
                cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {}
        });

        ((TextView) mView.findViewById(R.id.name_movie)).setText(movieComing.getName().toUpperCase());
        ((TextView) mView.findViewById(R.id.date_release)).setText(movieComing.getRelease());
        ((TextView) mView.findViewById(R.id.days_left)).setText(String.valueOf(Utils.calculateDaysBetween(movieComing.getRelease()))+" Días");

        // When info is null, every optional row keeps its layout defaults. Inside this block, all
        // fields except genre_list are compared with equals("") directly, so they must be
        // non-null.
        if(movieComing.info != null){
            ((TextView) mView.findViewById(R.id.txt_sinopsis)).setText(movieComing.info.sinopsis);
            if(!movieComing.info.original_title.equals("")){
                ((TextView) mView.findViewById(R.id.txt_original_title)).setText(movieComing.info.original_title);
            }else{
                mView.findViewById(R.id.content_movie_name).setVisibility(View.GONE);
            }

            if(!movieComing.info.director.equals("")){
                ((TextView) mView.findViewById(R.id.txt_director)).setText(movieComing.info.director);
            }else{
                mView.findViewById(R.id.content_director).setVisibility(View.GONE);
            }

            if(!movieComing.info.cast.equals("")){
                ((TextView) mView.findViewById(R.id.txt_actors)).setText(movieComing.info.cast);
            }else{
                mView.findViewById(R.id.line_actors).setVisibility(View.GONE);
                mView.findViewById(R.id.content_actors).setVisibility(View.GONE);
            }

            if(!movieComing.info.country.equals("")){
                ((TextView) mView.findViewById(R.id.txt_country_premiere)).setText(movieComing.info.country);
            }else{
                mView.findViewById(R.id.content_country).setVisibility(View.GONE);
            }

            if(!movieComing.info.year.equals("")){
                ((TextView) mView.findViewById(R.id.txt_year)).setText(movieComing.info.year);
            }else{
                mView.findViewById(R.id.content_year).setVisibility(View.GONE);
            }


            if(!movieComing.getRating().equals("")){
                ((TextView) mView.findViewById(R.id.txt_clasification)).setText(movieComing.info.rating);
            }else{
                mView.findViewById(R.id.content_clasification).setVisibility(View.GONE);
            }


            // The duration gets a "min" suffix with no space, so "120" becomes "120min".
            if(!movieComing.info.duration.equals("")){
                ((TextView) mView.findViewById(R.id.txt_duration_movie_coming)).setText(movieComing.info.duration + "min");
            }else{
                mView.findViewById(R.id.content_duration).setVisibility(View.GONE);
            }

            if(movieComing.info.genre_list!=null&&!movieComing.info.genre_list.equals("")){
                ((TextView) mView.findViewById(R.id.txt_genre_movie_coming)).setText(movieComing.info.genre_list);
            }else{
                mView.findViewById(R.id.content_genre).setVisibility(View.GONE);
            }
        }

        // Only one clock button is visible: the delete one for a scheduled movie, the add one
        // otherwise.
        if(movieComing.isScheduled()){
            mView.findViewById(R.id.delete_clock_img).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.clock_img).setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.delete_clock_img).setVisibility(View.GONE);
            mView.findViewById(R.id.clock_img).setVisibility(View.VISIBLE);
        }
    }


    public void schecheduleInCalendar(final Movie movie) {

        // The yes handler adds the event and then dismisses the dialog; no listener for the no
        // button is passed here.
        alertDialog = Utils.getCustomAlertDialog(mContext, "",
                getString(R.string.schedule_confirmation_dialog_message),
                getString(R.string.yes),
                getString(R.string.no), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addEventCalendar(movie);
                        if (alertDialog != null)
                            alertDialog.dismiss();
                    }
                });
        alertDialog.show();

    }

    /**
     * Same flow as scheduling, but the yes handler runs deleteEvent instead.
     */
    public void deleteEventCalendar(final Movie movie) {

        alertDialog = Utils.getCustomAlertDialog(mContext, "",
                getString(R.string.delete_confirmation_dialog_message),
                getString(R.string.yes),
                getString(R.string.no), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteEvent(movie);
                        if (alertDialog != null)
                            alertDialog.dismiss();
                    }
                });
        alertDialog.show();


    }

    private void addEventCalendar(Movie movie){

        // 7,200,000 ms is two hours, passed to both calendar helpers as the interval argument.
        long interval = 7200000;

        if(Utils.checkVersionAPI()){
            ContentResolver cr = mContext.getContentResolver();
            // The start time is the release string parsed by Utils.stringToDate, and a positive
            // returned id counts as success.
            long eventID = CalendarUtils.addEvent(cr, "Se estrena "+movie.getName(), "", "", Utils.stringToDate(movie.getRelease()).getTime(), interval);
            if (eventID > 0) {
                Toast.makeText(mContext, "Evento creado en su calendario " ,    Toast.LENGTH_SHORT).show();
                movie.setComingSchedule();
                // The event id is stored so that deleteEvent can later find and remove this
                // calendar entry.
                movie.setIdEvent(eventID);
                movieComing.setId_event(eventID);
                mView.findViewById(R.id.delete_clock_img).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.clock_img).setVisibility(View.GONE);
            } else {
                // The failure toast includes the returned id, so a zero or negative value shows up
                // on screen.
                Toast.makeText(mContext, "Problemas al crear el evento "+eventID,    Toast.LENGTH_SHORT).show();
            }


        } else {
            // This path gets no event id back, so the id is set to 0. deleteEvent skips a zero id,
            // so this event cannot be removed from the screen, even though the icons swap to the
            // delete state.
            CalendarUtils.addEventToCalender(mContext, "Se estrena "+movie.getName(), "", "", Utils.stringToDate(movie.getRelease()).getTime(), interval);
            Toast.makeText(mContext, "Evento creado en su calendario ",    Toast.LENGTH_SHORT).show();
            movie.setComingSchedule();
            movie.setIdEvent(0);
            mView.findViewById(R.id.delete_clock_img).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.clock_img).setVisibility(View.GONE);
        }

    }

    private void deleteEvent(Movie movie){
            // Deletion happens only on the checkVersionAPI path with a nonzero stored id. In every
            // other case the schedule flag and the buttons stay as they are.
            if(Utils.checkVersionAPI()){
                ContentResolver cr = mContext.getContentResolver();
                if(movie.getId_event()!=0){
                    CalendarUtils.deleteEvent(cr,movie.getId_event());
                    movie.deleteComingSchedule();
                    mView.findViewById(R.id.delete_clock_img).setVisibility(View.GONE);
                    mView.findViewById(R.id.clock_img).setVisibility(View.VISIBLE);
                }
            }
    }

}
