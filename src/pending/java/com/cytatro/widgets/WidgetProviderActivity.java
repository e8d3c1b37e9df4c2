/*
 * An app-widget provider that shows one upcoming movie at a time from the locally stored list.
 * Arrows step through the list, tapping the cover or info opens the movie, and a clock button adds
 * or removes a calendar event. The widget's own broadcasts reach onReceive, which pushes a loading
 * view and calls updateWidgetView. That reads the stored position, loads the movies on a
 * background task and calls setUpView, which fills the shared mRemoteView and pushes it once the
 * cover image loads or fails. When nothing is stored, MoviesComingManager fetches; success
 * re-enters onReceive and an error draws the error view.
 */
package com.cytatro.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.DeepLinkReceiver;
import com.cytatro.beans.Movie;
import com.cytatro.services.manager.MoviesComingManager;
import com.cytatro.util.CalendarUtils;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class WidgetProviderActivity extends AppWidgetProvider implements MoviesComingManager.MoviesComingManagerInterface {
    /**
     * Action strings for the widget's own broadcasts: MORE and LESS move the shown position,
     * NORMAL redraws it, CALENDAR (value "scheduler") toggles a calendar event, and NOTHING leaves
     * the position at zero.
     */
    private static final String MORE = "more";
    private static final String CALENDAR = "scheduler";
    /**
     * Shared between onReceive or showErrorView, which create it, and setUpView and the Glide
     * callbacks, which fill and push it.
     */
    private RemoteViews mRemoteView;
    private Context mContext;
    private static final String LESS = "less";
    private static final String NORMAL = "normal";
    private static final String NOTHING = "nothing";
    /**
     * Built lazily; onDisabled rebuilds an equal broadcast intent (same class, action and request
     * code 0) so the alarm set in onUpdate can be cancelled.
     */
    private PendingIntent service = null;
    /**
     * Requested position, possibly out of range until getPosition clamps it against the list size.
     */
    private int lastPosition;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.i("CYTATRO - WIDGET", "onUpdate" + Arrays.toString(appWidgetIds));
        final int N = appWidgetIds.length;
        mContext = context;
        for (int i = 0; i < N; i++) {
            List<Movie> moviesFromDB = Movie.getAllComing();
            // With movies already stored, the widget is drawn now and a fetch runs with false;
            // with none, the fetch passes true and the widget is drawn only when the manager
            // reports back through onDataComingSuccess or onError.
            if (moviesFromDB != null && !moviesFromDB.isEmpty()) {
                fetchMoviesComing(false);
                updateWidgetView(appWidgetManager, new ComponentName(context, WidgetProviderActivity.class), NORMAL);
            } else {
                fetchMoviesComing(true);
            }
        }
        // Daily refresh of the widget
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Trigger time is the start of today: seconds, minutes, the 12-hour HOUR and AM_PM are
        // cleared, so 15:42:10.500 becomes 00:00:00.500, since milliseconds are kept. That time is
        // already past, so the first repeat fires right away.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        Intent intent = new Intent(context, WidgetProviderActivity.class);
        if (service == null) {
            service = getPendingSelfIntent(context, NORMAL, 0);
        }
        // Each daily alarm sends a NORMAL broadcast, which redraws from the stored position.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, service);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches system widget broadcasts, such as updates and disable, to
        // onUpdate and onDisabled.
        super.onReceive(context, intent);
        Log.i("CYTATRO - WIDGET", "onReceive");
        mContext = context;
        AppWidgetManager widgetManager;
        ComponentName thisWidget;
        widgetManager = AppWidgetManager.getInstance(context);
        thisWidget = new ComponentName(context, WidgetProviderActivity.class);

        // Each of this widget's own broadcasts first shows the loading view and hides the error.
        // Loading stays visible until the cover image arrives.
        mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.widget_view);
        mRemoteView.setViewVisibility(R.id.text_error, View.GONE);
        mRemoteView.setViewVisibility(R.id.container_widget, View.VISIBLE);
        mRemoteView.setViewVisibility(R.id.loadingView, View.VISIBLE);
        String action = intent.getAction();
        // The loading state is pushed only for this widget's four actions; system broadcasts skip
        // it.
        if (MORE.equals(action) || LESS.equals(action) || NORMAL.equals(action) || CALENDAR.equals(action))
            widgetManager.updateAppWidget(thisWidget, mRemoteView);

        // Only these four actions redraw; any other action matches no case.
        switch (intent.getAction()) {
            case MORE:
                updateWidgetView(widgetManager, thisWidget, MORE);
                break;
            case LESS:
                updateWidgetView(widgetManager, thisWidget, LESS);
                break;
            case NORMAL:
                updateWidgetView(widgetManager, thisWidget, NORMAL);
                break;
            case CALENDAR:
                // Defaults to 0 when the extra is absent.
                long idMovie = intent.getLongExtra("movie_id", 0);
                addEventCalendar(idMovie);
                // Redraws the same movie so the clock icon reflects the toggled scheduled state.
                updateWidgetView(widgetManager, thisWidget, NORMAL);
                break;
        }
    }


    private void updateWidgetView(final AppWidgetManager appWidgetManager, final ComponentName widgetId, final String action) {
        // Derived from the stored position: stored 3 gives 4 for MORE, 2 for LESS and 3 for
        // NORMAL; NOTHING keeps 0.
        lastPosition = 0;
        switch (action) {
            case MORE:
                lastPosition = DataManager.getInstance(mContext).getLastWidgetPosition() + 1;
                break;
            case LESS:
                lastPosition = DataManager.getInstance(mContext).getLastWidgetPosition() - 1;
                break;
            case NORMAL:
                lastPosition = DataManager.getInstance(mContext).getLastWidgetPosition();
                break;
            case NOTHING:
                break;
        }
        // Reads the database off the main thread; an empty list becomes null so onPostExecute
        // checks one case.
        new AsyncTask<Void, Void, List<Movie>>() {
            @Override
            protected List<Movie> doInBackground(Void... params) {
                List<Movie> moviesFromDB = Movie.getAllComing();
                if (moviesFromDB != null && !moviesFromDB.isEmpty())
                    return moviesFromDB;
                else
                    return null;
            }

            @Override
            protected void onPostExecute(List<Movie> movieComings) {
                super.onPostExecute(movieComings);
                if (movieComings != null)
                    setUpView(appWidgetManager, movieComings, widgetId);
                else {

                    // Nothing stored, so drawing waits for the fetch to call back.
                    fetchMoviesComing(true);
                }


            }
        }.execute();
    }

    private void setUpView(final AppWidgetManager appWidgetManager, List<Movie> movieComings, final ComponentName widgetId) {
        // Clamps and persists the position before it indexes the list.
        int currentPosition = getPosition(lastPosition, movieComings);
        final Movie currentMovie = movieComings.get(currentPosition);
        // Every self intent shares request code 0 with FLAG_UPDATE_CURRENT; distinct actions keep
        // MORE, LESS and CALENDAR apart, while CALENDAR's movie_id extra is overwritten with the
        // current movie each time.
        mRemoteView.setOnClickPendingIntent(R.id.more, getPendingSelfIntent(mContext, MORE, 0));
        mRemoteView.setOnClickPendingIntent(R.id.back, getPendingSelfIntent(mContext, LESS, 0));
        // The target intent puts the movie id into its action, so each movie gets a distinct
        // PendingIntent despite the shared request code.
        mRemoteView.setOnClickPendingIntent(R.id.movie_coming_widget, getPendingMainIntent(mContext, String.valueOf(currentMovie.getMovieId())));
        mRemoteView.setOnClickPendingIntent(R.id.content_info_widget, getPendingMainIntent(mContext, String.valueOf(currentMovie.getMovieId())));
        mRemoteView.setOnClickPendingIntent(R.id.clock_img, getPendingSelfIntent(mContext, CALENDAR, currentMovie.getMovieId()));

        // At position 0 only back is hidden and more keeps the fresh layout's visibility, so a
        // one-movie list still shows more; at the last position only more is hidden.
        if (currentPosition == 0)
            mRemoteView.setViewVisibility(R.id.back, View.INVISIBLE);
        else if (currentPosition == movieComings.size() - 1)
            mRemoteView.setViewVisibility(R.id.more, View.INVISIBLE);
        else {
            mRemoteView.setViewVisibility(R.id.back, View.VISIBLE);
            mRemoteView.setViewVisibility(R.id.more, View.VISIBLE);
        }

        mRemoteView.setTextViewText(R.id.movie_name, currentMovie.getName().toUpperCase());
        mRemoteView.setTextViewText(R.id.date_release, Utils.dateToString(currentMovie.getRelease()));
        // Exactly 1 gives the singular "Falta 1 Día"; any other value, such as 0 or 5, uses the
        // plural form.
        long days = Utils.calculateDaysBetween(currentMovie.getRelease());
        if (days == 1)
            mRemoteView.setTextViewText(R.id.days_count_down, "Falta " + String.valueOf(days) + " Día");
        else
            mRemoteView.setTextViewText(R.id.days_count_down, "Faltan " + String.valueOf(days) + " Días");

        if (currentMovie.isScheduled())
            mRemoteView.setImageViewResource(R.id.clock_img, R.drawable.clockred);
        else
            mRemoteView.setImageViewResource(R.id.clock_img, R.drawable.clock);

        GlideUtils simpleTarget = new GlideUtils(mContext);
        simpleTarget.loadImageSimpleTarget(currentMovie.getCover(), new BaseTarget<BitmapDrawable>() {
            @Override
            public void getSize(SizeReadyCallback cb) {
                // SIZE_ORIGINAL makes Glide deliver the full-size bitmap instead of one fitted to
                // a view.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                // Until this point nothing from setUpView has reached the widget.
                mRemoteView.setImageViewBitmap(R.id.movie_coming_widget, bitmap.getBitmap());
                mRemoteView.setViewVisibility(R.id.loadingView, View.GONE);
                // The texts and click intents set above reach the widget here, once the cover
                // has loaded, or in onLoadFailed.
                appWidgetManager.updateAppWidget(widgetId, mRemoteView);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Failure still pushes the texts and click intents and hides the loading view, so
                // the widget does not stay on loading.
                mRemoteView.setViewVisibility(R.id.loadingView, View.GONE);
                appWidgetManager.updateAppWidget(widgetId, mRemoteView);
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {
            }
        });
    }

    /**
     * Out-of-range positions reset to 0 and are saved. With 5 movies, MORE from 4 requests 5 and
     * lands on 0; LESS from 0 requests -1 and also lands on 0, not the last movie.
     */
    private int getPosition(int position, List<Movie> movieComings) {
        if (position >= movieComings.size() || position < 0) {
            DataManager.getInstance(mContext).setLastWidgetPosition(0);
            return 0;
        }
        DataManager.getInstance(mContext).setLastWidgetPosition(position);
        return position;
    }

    private PendingIntent getPendingSelfIntent(Context context, String action, long idMovie) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        // Carried by every self intent; addEventCalendar reads it for CALENDAR, and the other
        // actions send 0.
        intent.putExtra("movie_id", idMovie);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent getPendingMainIntent(Context context, String id) {
        Intent intent = new Intent(context, DeepLinkReceiver.class);
        intent.putExtra("deeplink", "cytatro://com.cytatro/movieComing/" + id);
        intent.setAction("dummy_unique_action_identifyer" + id);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * A new manager per call; the flag goes to MoviesComingManager unchanged.
     */
    private void fetchMoviesComing(boolean callbackToWigdet) {
        MoviesComingManager moviesComingManager = new MoviesComingManager(mContext, this, callbackToWigdet);
        moviesComingManager.executeFullRequest();
    }

    @Override
    public void onDataComingSuccess(List<Movie> movieComingArrayList) {
        // Calls onReceive directly with a NORMAL intent, which re-pushes the loading view and
        // redraws from the now-stored list; an empty result or missing context draws nothing.
        if (!movieComingArrayList.isEmpty() && mContext != null) {
            Intent intent = new Intent(mContext, getClass());
            intent.setAction(NORMAL);
            onReceive(mContext, intent);
        }
    }

    @Override
    public void onError(String err) {
        showErrorView();
    }

    /**
     * The error layout hides the content and loading views; its retry button sends NORMAL, which
     * fetches again if the store is still empty.
     */
    private void showErrorView() {
        if (mContext != null) {
            AppWidgetManager widgetManager;
            ComponentName thisWidget;
            widgetManager = AppWidgetManager.getInstance(mContext);
            thisWidget = new ComponentName(mContext, WidgetProviderActivity.class);
            mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.widget_view);
            mRemoteView.setViewVisibility(R.id.container_widget, View.GONE);
            mRemoteView.setViewVisibility(R.id.loadingView, View.GONE);
            mRemoteView.setViewVisibility(R.id.text_error, View.VISIBLE);
            mRemoteView.setOnClickPendingIntent(R.id.reintentar, getPendingSelfIntent(mContext, NORMAL, 0));
            widgetManager.updateAppWidget(thisWidget, mRemoteView);
        }
    }

    @Override
    public boolean isActive() {
        // Always reports false to the manager.
        return false;
    }

    private void addEventCalendar(long idMovie) {
        Movie movie = Movie.findById(idMovie);
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours, passed as the last argument to both add
        // calls.
        long endDate = 2 * 60 * 60 * 1000;
        if (movie != null) {
            if (!movie.isScheduled()) {
                // In this branch the provider returns an event id; only an id above 0 marks the
                // movie scheduled and stores that id.
                if (Utils.checkVersionAPI()) {
                    ContentResolver cr = mContext.getContentResolver();
                    long idEvent = CalendarUtils.addEvent(cr, "Se estrena " + movie.getName(), "", "", Utils.stringToDate(movie.getRelease()).getTime(), endDate);
                    if (idEvent > 0) {
                        Toast.makeText(mContext, "Evento creado en su calendario ", Toast.LENGTH_SHORT).show();
                        movie.setComingSchedule();
                        movie.setIdEvent(idEvent);
                    }
                } else {
                    // This path yields no event id, so the movie is marked scheduled with stored
                    // id 0.
                    CalendarUtils.addEventToCalender(mContext, "Se estrena " + movie.getName(), "", "", Utils.stringToDate(movie.getRelease()).getTime(), endDate);
                    Toast.makeText(mContext, "Evento creado en su calendario ", Toast.LENGTH_SHORT).show();
                    movie.setComingSchedule();
                    movie.setIdEvent(0);
                }
            } else {
                // Removal happens only in this branch and only for a nonzero stored id, so a movie
                // scheduled through the other path stays scheduled.
                if (Utils.checkVersionAPI()) {
                    ContentResolver cr = mContext.getContentResolver();
                    if (movie.getId_event() != 0) {
                        CalendarUtils.deleteEvent(cr, movie.getId_event());
                        movie.deleteComingSchedule();
                        Toast.makeText(mContext, "Evento eliminado de su calendario ", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onDisabled(Context context) {
        // Runs when the last instance is removed; the daily alarm is cancelled so broadcasts stop.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (service == null) {
            service = getPendingSelfIntent(context, NORMAL, 0);
        }
        alarmManager.cancel(service);
    }

}
