/*
 * Downloads the widget movie list for the current area. On a background thread, every stored
 * MovieWidget row is replaced with the new list in one transaction. Listener callbacks, for
 * success and error alike, fire only when callbackToWidget is true; a manager built with false
 * just refreshes the store. onExecuteRequest loads nothing.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request;
import com.cytatro.DataManager;
import com.cytatro.beans.Area;
import com.cytatro.beans.MovieWidget;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MoviesCinemasFavoritesManager extends SimpleManager {
    MoviesCinemasFavoritesInterface mInterface;
    /**
     * Gates both listener callbacks; false makes this a storage-only refresh.
     */
    boolean callbackToWidget;
    public MoviesCinemasFavoritesManager(Context context, MoviesCinemasFavoritesInterface mInterface,boolean callback) {
        super(context);
        // A missing current area falls back to an empty area id rather than failing construction.
        String areaId = "";
        Area area = DataManager.getInstance(context).getCurrentArea();
        if (area != null) {
            areaId = area.getAreaId();

        }
        serviceUrl = ServiceCatalog.moviesCinemasFavoritesWidgets(areaId);
        this.mInterface = mInterface;
        this.method = Request.Method.GET;
        this.callbackToWidget = callback;

    }

    @Override
    protected void onExecuteRequest() {
        //No cargar la lista actual
    }

    @Override
    protected void handleResponse(final BaseResponse response) {

        new AsyncTask<Void, Void,List<MovieWidget> >() {
            @Override
            protected List<MovieWidget> doInBackground(Void... params) {

                // The TypeToken keeps the MovieWidget element type so Gson builds typed rows.
                List<MovieWidget> movies = GsonUtil.getInstance().fromJson(String.valueOf(response.result), new TypeToken<List<MovieWidget>>() {
                }.getType());

                ActiveAndroid.beginTransaction();
                try {
                    // The delete and the inserts share one transaction, so if any save throws,
                    // endTransaction rolls back and the old widget rows remain.
                    MovieWidget.deleteAll();

                    for (MovieWidget m : movies) {
                        m.save();
                        Log.d("Cytatro_Log", "MovieWidget saved: " + m.getName());
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    ActiveAndroid.endTransaction();
                }
                return movies;
            }

            @Override
            protected void onPostExecute(List<MovieWidget> movies) {
                super.onPostExecute(movies);
                if (mInterface != null && movies != null && callbackToWidget) {
                    mInterface.onDataSuccessFav(movies);
                }

            }
        }.execute();
    }

    @Override
    protected void onRequestError(String error) {
        // Base error handling runs first, and then the listener is told only when widget callbacks
        // are wanted.
        super.onRequestError(error);
        if (mInterface != null && callbackToWidget) {
            mInterface.onError(error);
        }
    }


    public interface MoviesCinemasFavoritesInterface extends BaseManagerInterface {
        void onDataSuccessFav(List<MovieWidget> movies);

    }
}
