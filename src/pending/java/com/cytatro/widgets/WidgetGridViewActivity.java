package com.cytatro.widgets;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.cytatro.R;
import com.cytatro.activities_refactor.DeepLinkReceiver;
import com.cytatro.beans.MovieWidget;
import com.cytatro.services.manager.MoviesCinemasFavoritesManager;
import com.cytatro.services.widget.GridWidgetService;

import java.util.Calendar;
import java.util.List;

/**
 * Provider for the favourites grid widget. It also receives the favourites manager's callbacks,
 * which rely on mContext set by the broadcast that started the fetch.
 */
public class WidgetGridViewActivity extends AppWidgetProvider implements
        MoviesCinemasFavoritesManager.MoviesCinemasFavoritesInterface {
    public static final String REFRESH_ACTION = "refresh";
    public static final String UPDATE_ACTION = "update";
    public static final String LISTENER = "listener";
    public static final String EXTRA_ITEM = "extra_item";
    private PendingIntent service = null;
    private RemoteViews mRemoteView;
    private Context mContext;
    private int widgetTempId;

    public enum ErrorType {
        CONNEXION_ERROR, LOGIN_ERROR, NO_FAVS
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        mContext = context;
        mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.widget_gridview);
        List<MovieWidget> moviesFromDB = MovieWidget.getAll();
        for (int i = 0; i < appWidgetIds.length; i++) {
            // After the loop this holds the last id only. The self intent targets just that
            // widget; callbacks update every widget of this provider.
            widgetTempId = appWidgetIds[i];
            // Cached movies fill the grid at once. With none cached, widgets stay as they are
            // until the fetch answers.
            if (moviesFromDB != null && !moviesFromDB.isEmpty()) {
                updateWidgetView(context, appWidgetManager, appWidgetIds[i], false);
            }
        }
        // Always fetches, even when the cache was shown, so each update refreshes the data.
        fetchMoviesCinemasFavs(mContext, true);
        createAlarmToUpdateWidget(mContext);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        if (mRemoteView == null) {
            mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.widget_gridview);
        }

        // Falls back to INVALID_APPWIDGET_ID when the extra is absent.
        widgetTempId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // Every intent reaching here must carry an action, since getAction() is dereferenced.
        if (intent.getAction().equals(REFRESH_ACTION)) {
            updateWidgetView(mContext, mgr, widgetTempId, true);
        } else if (intent.getAction().equals(UPDATE_ACTION)) {
            // Shows only the loading view while fetching. The result arrives through
            // onDataSuccessFav or onError.
            mRemoteView.setViewVisibility(R.id.widget_grid_view, View.GONE);
            mRemoteView.setViewVisibility(R.id.empty_view, View.GONE);
            mRemoteView.setViewVisibility(R.id.loading_view, View.VISIBLE);
            mgr.updateAppWidget(widgetTempId, mRemoteView);
            fetchMoviesCinemasFavs(mContext, true);
        } else if (intent.getAction().equals(LISTENER)) {
            long idMovie = intent.getLongExtra(EXTRA_ITEM, 0);
            Intent i = new Intent(context, DeepLinkReceiver.class);
            i.putExtra("deeplink", "cytatro://com.cytatro/movie_favorite/" + idMovie);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

        // super.onReceive dispatches the standard widget broadcasts to onUpdate and onDisabled.
        super.onReceive(context, intent);
    }

    @TargetApi(11)
    private void updateWidgetView(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean notify) {
        //Here we setup the intent which points to the GridWidgetService which will
        //provide the views for this collection.
        Intent intent = new Intent(context, GridWidgetService.class);
        //Add the app widget ID to the intent extras.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Encoding the extras into the data URI makes intents for different widgets unequal under
        // Intent.filterEquals, so each widget binds its own adapter.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        //Instantiate the RemoteViews object for the App Widget layout.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_gridview);
        //Set up the RemoteViews object to use a RemoteViews adapter.
        //This adapter connects
        //to a RemoteViewsService  through the specified intent.
        //This is how you populate the data.
        rv.setRemoteAdapter(appWidgetId, R.id.widget_grid_view, intent);

        //The empty view is displayed when the collection has no items.
        //It should be a sibling of the collection view.
        rv.setEmptyView(R.id.widget_grid_view, R.id.loading_view);

        // Undoes an error or loading state left by a previous broadcast.
        rv.setViewVisibility(R.id.widget_grid_view, View.VISIBLE);
        rv.setViewVisibility(R.id.empty_view, View.GONE);

        //On click intent template
        //This pending intent template allows us to change the data URI
        //to specify which item in the collection was clicked

        rv.setOnClickPendingIntent(R.id.refresh_icon, getPendingSelfIntent(mContext));
        // Only the REFRESH path asks the factory to reload its data.
        if (notify) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_grid_view);
        }


        Intent toastIntent = new Intent(context, WidgetGridViewActivity.class);
        toastIntent.setAction(WidgetGridViewActivity.LISTENER);
        toastIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        // Request code 0 with FLAG_UPDATE_CURRENT gives all widgets one template whose extras are
        // replaced by the latest call. The LISTENER branch reads the movie id from EXTRA_ITEM,
        // defaulting to 0.
        PendingIntent toastPendingIntent = PendingIntent.getBroadcast(context, 0, toastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.widget_grid_view, toastPendingIntent);

        //Perform any further updates ( on the remote views) which do not require data from the
        //factory onDataSetChanged method
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    private void fetchMoviesCinemasFavs(Context context, boolean callbackToWigdet) {
        new MoviesCinemasFavoritesManager(context, this, callbackToWigdet).executeFullRequest();
    }

    /**
     * Does nothing until a broadcast has set mContext. Updates every widget of this provider.
     */
    private void showErrorView(ErrorType errorMessage) {
        if (mContext != null) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(mContext);
            mRemoteView.setViewVisibility(R.id.loading_view, View.GONE);
            mRemoteView.setViewVisibility(R.id.widget_grid_view, View.GONE);
            mRemoteView.setViewVisibility(R.id.empty_view, View.VISIBLE);

            if (errorMessage.equals(ErrorType.NO_FAVS)) {
                mRemoteView.setTextViewText(R.id.label_info, mContext.getString(R.string.no_favs_text_widgets));
                mRemoteView.setImageViewResource(R.id.image_error, R.drawable.planet_no_fav);
                mRemoteView.setTextViewText(R.id.text_button, "Comenzar");
                mRemoteView.setOnClickPendingIntent(R.id.text_button, getPendingMainIntent(mContext, null, "cinema_list"));
            } else if (errorMessage.equals(ErrorType.LOGIN_ERROR)) {
                mRemoteView.setTextViewText(R.id.label_info, mContext.getString(R.string.no_login_text_widgets));
                mRemoteView.setImageViewResource(R.id.image_error, R.drawable.profile_icon);
                mRemoteView.setTextViewText(R.id.text_button, mContext.getString(R.string.login));
                mRemoteView.setOnClickPendingIntent(R.id.text_button, getPendingMainIntent(mContext, null, "login"));
            } else if (errorMessage.equals(ErrorType.CONNEXION_ERROR)) {
                mRemoteView.setTextViewText(R.id.label_info, "Problemas en la conexi\u00f3n.\nVuelve a intentarlo.");
                mRemoteView.setImageViewResource(R.id.image_error, R.drawable.planet_no_fav);
                mRemoteView.setViewVisibility(R.id.text_button, View.GONE);
                // Without a button, tapping the message sends the UPDATE broadcast to retry.
                mRemoteView.setOnClickPendingIntent(R.id.label_info, getPendingSelfIntent(mContext));
            }

            widgetManager.updateAppWidget(widgetManager.getAppWidgetIds(new ComponentName(mContext, getClass())), mRemoteView);
        }
    }

    private PendingIntent getPendingMainIntent(Context context, String id, String deeplink) {
        Intent intent = new Intent(context, DeepLinkReceiver.class);
        intent.putExtra("deeplink", "cytatro://com.cytatro/" + deeplink + "/" + id);
        // A null id makes both the action and the deeplink end in "null". The two callers then
        // build equal intents and share one PendingIntent carrying the latest deeplink.
        intent.setAction("dummy_unique_action_identifyer" + id);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent getPendingSelfIntent(Context context) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(WidgetGridViewActivity.UPDATE_ACTION);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetTempId);
        // The refresh icon, error retry and daily alarm share this one PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its widget id with the latest one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void createAlarmToUpdateWidget(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        // HOUR is the 12-hour field, so AM_PM 0 is also needed to land on midnight rather than
        // noon.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, 0);
        if (service == null) {
            service = getPendingSelfIntent(context);
        }
        // The start is today's midnight, normally already past, so the alarm fires at once and
        // then roughly daily. Registering the same PendingIntent again replaces the earlier alarm
        // rather than adding one.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, service);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onDataSuccessFav(List<MovieWidget> movies) {
        if (!movies.isEmpty()) {
            if (mContext != null) {
                for (int id : AppWidgetManager.getInstance(mContext).getAppWidgetIds(new ComponentName(mContext, getClass()))) {
                Intent intent = new Intent(mContext, getClass());
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
                intent.setAction(REFRESH_ACTION);
                // Handled as a REFRESH on this same instance for each widget, reusing the
                // mRemoteView of the broadcast that started the fetch.
                this.onReceive(mContext, intent);
                }
            }

        } else if (movies.isEmpty()) {
            showErrorView(ErrorType.NO_FAVS);
        }
    }

    @Override
    public void onError(final String err) {
        // A login failure is recognised only by this substring in err. Every other error is
        // treated as a connection problem.
        if (err.contains("auntenticaci\u00f3n")) {
            showErrorView(ErrorType.LOGIN_ERROR);
        } else {
            showErrorView(ErrorType.CONNEXION_ERROR);
        }
    }

    @Override
    public void onDisabled(Context context) {

        AlarmManager m = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (m != null) {
            // A new provider instance is created per broadcast, so rebuild the matching intent
            if (service == null) {
                service = getPendingSelfIntent(context);
            }
            // cancel matches by Intent.filterEquals, so the rebuilt intent with the same component
            // and action removes the daily alarm.
            m.cancel(service);
        }
    }
}
