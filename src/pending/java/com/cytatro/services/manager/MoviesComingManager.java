/*
 * Keeps the upcoming-releases list in sync between the server and the local Movie store.
 * onExecuteRequest reads the stored upcoming movies and reports them when callbackToWidget is set.
 * handleResponse parses the "movies" array, compares its ids with the stored set, and rewrites
 * storage only when they differ. A response is reported only after a rewrite, so an unchanged list
 * produces no second callback. The fields movies and moviesDB are shared between the background
 * task and compareMoviesList.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request;
import com.cytatro.beans.Movie;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;

/**
 * Manager para el listado de próximos estrenos
 */
public class MoviesComingManager extends SimpleManager {
    /**
     * Last parsed server list; written on the background thread and then read by
     * compareMoviesList.
     */
    private List<Movie> movies;
    /**
     * Stored upcoming movies. compareMoviesList reloads it, replacing the value read in
     * onExecuteRequest.
     */
    private List<Movie> moviesDB;
    private MoviesComingManagerInterface mMoviesComingManagerInterface;
    private Context mContext;
    private boolean callbackToWidget;

    public MoviesComingManager(Context context, MoviesComingManagerInterface listener, boolean callbackToWidget){
        super(context);
        serviceUrl =  ServiceCatalog.moviesComing();
        mContext = context;
        this.method = Request.Method.GET;
        mMoviesComingManagerInterface = listener;
        this.callbackToWidget = callbackToWidget;
    }

    @Override
    protected void onExecuteRequest() {
        moviesDB = null;
        try {
            moviesDB = Movie.getAllComing();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        // The stored list, which is null after a SQLite error, goes to the listener only in
        // widget-callback mode.
        if(callbackToWidget){
            mMoviesComingManagerInterface.onDataComingSuccess(moviesDB);
        }
    }

    @Override
    protected void handleResponse(final BaseResponse resp) {

        new AsyncTask<Void, Void, List<Movie>>() {
            @Override
            protected List<Movie> doInBackground(Void... params) {

                try {
                    // Reads the "movies" array. On JSONException, movies keeps whatever value it
                    // held before and the task returns without saving or calling back.
                    movies = GsonUtil.getInstance().fromJson(resp.resultJSON.get("movies").toString(), new TypeToken<List<Movie>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }

                // Comparing first avoids deleting and re-saving a list that already matches
                // storage.
                boolean areEquals = compareMoviesList();
                //	Verify for difference between list
                if(!areEquals){
                    ActiveAndroid.beginTransaction();
                    try {
                        // The clear and the re-save share one transaction, so a failed save rolls
                        // back to the previous upcoming rows.
                        Movie.deleteAllComing();

                        for (Movie m : movies) {
                            m.save();
                            Log.d("Cytatro_Log", "Movie Coming saved: " + m.getName());
                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                }else{
                    // An unchanged list returns null, which onPostExecute treats as nothing to
                    // report.
                    return null;
                }

                return movies;
            }

            @Override
            protected void onPostExecute(List<Movie> movies) {
                super.onPostExecute(movies);

                if (mMoviesComingManagerInterface != null && movies != null && callbackToWidget) {
                    mMoviesComingManagerInterface.onDataComingSuccess(movies);
                }
            }
        }.execute();

    }

    @Override
    protected void onRequestError(String e) {
        super.onRequestError(e);
        if (mMoviesComingManagerInterface != null && callbackToWidget) {
            mMoviesComingManagerInterface.onError(e);
        }
    }

    public interface MoviesComingManagerInterface extends BaseManagerInterface{
        void onDataComingSuccess(List<Movie> movies);
    }

    /**
     * Returns true only when the stored list is non-null, the new list is non-empty, both have the
     * same size, and every stored id appears in the new list. Example: stored ids {1,2,3} against
     * new {3,1,2} are equal; against new {1,2,4} they are not, since 3 is missing.
     */
    private boolean compareMoviesList(){
        boolean areEquals = true;

        moviesDB = Movie.getAllComing();
        // An empty server list always counts as different, so it triggers a rewrite that clears
        // the stored upcoming movies.
        if( moviesDB != null && !movies.isEmpty() && moviesDB.size() == movies.size()){
            for(Movie mDB: moviesDB){
                boolean band = false;
                for(Movie m: movies){
                    if(mDB.getMovieId() == m.getMovieId()){
                        band = true;
                        break;
                    }
                }
                if(!band){
                    areEquals = false;
                }
            }
        }else{
            areEquals = false;
        }

        return areEquals;
    }



}
