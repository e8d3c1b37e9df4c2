/*
 * Refreshes the movie list for an area. onExecuteRequest reports the stored movies. handleResponse
 * parses the server's array off the main thread, replaces every stored Movie row with it in one
 * transaction, and reports the new list. The area is fixed at construction, either passed in or
 * taken from the current area.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request;
import com.cytatro.DataManager;
import com.cytatro.beans.Area;
import com.cytatro.beans.Movie;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager para el listado de peliculas por areas
 */
public class MoviesManager extends SimpleManager {
    /**
     * Parsed server list, written by the background task before it is saved and returned.
     */
    private List<Movie> movies;
    private List<Movie> moviesDB;
    private MoviesManagerInterface mMoviesManagerInterface;
    private Context mContext;

    /**
     * No listener is set, so this variant only refreshes storage and reports nothing.
     */
    public MoviesManager(Context context, Area area){
        super(context);
        serviceUrl = ServiceCatalog.moviesForArea(area);
        mContext = context;
        this.method = Request.Method.GET;
    }

    public MoviesManager(Context context, MoviesManagerInterface listener){
        super(context);
        Area area = DataManager.getInstance(context).getCurrentArea();
        serviceUrl =  ServiceCatalog.moviesForArea(area);
        mMoviesManagerInterface = listener;
        mContext = context;
        this.method = Request.Method.GET;
    }

    @Override
    protected void onExecuteRequest() {
        // Reset first so that a SQLite failure reports null rather than an earlier result.
        moviesDB = null;
        try {
            moviesDB = Movie.getAll();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if(mMoviesManagerInterface != null){
            mMoviesManagerInterface.onDataSuccess(moviesDB);
        }
    }

    @Override
    protected void handleResponse(final BaseResponse resp) {

        new AsyncTask<Void, Void, List<Movie>>() {
            @Override
            protected List<Movie> doInBackground(Void... params) {

                try {
                    movies = GsonUtil.getInstance().fromJson(resp.result, new TypeToken<List<Movie>>() {
                    }.getType());
                }catch (JsonParseException e){
                    // Malformed JSON leaves the stored movies untouched and no success is reported.
                    Log.e("Cytatro_Log", "Movies response could not be parsed", e);
                    return null;
                }

                ActiveAndroid.beginTransaction();
                try {
                    // Deleting all rows and saving each new one share a transaction, so a failed
                    // save rolls back and the previous movies stay.
                    Movie.deleteAll();

                    for (Movie m : movies) {
                        m.save();
                        Log.d("Cytatro_Log", "Movie saved: " + m.getName());
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    ActiveAndroid.endTransaction();
                }

                return movies;
            }

            @Override
            protected void onPostExecute(List<Movie> movies) {
                super.onPostExecute(movies);

                // A null list means parsing failed, so nothing is reported.
                if (mMoviesManagerInterface != null && movies != null) {
                    mMoviesManagerInterface.onDataSuccess(movies);
                }
            }
        }.execute();

    }

    public interface MoviesManagerInterface extends BaseManagerInterface{
        void onDataSuccess(List<Movie> movies);
    }
}
