/*
 * Loads one movie's details. onExecuteRequest reports whatever row the local store holds for
 * idMovie. handleResponse parses the server's movie, merges its info into that stored row on a
 * background thread, and then reports the parsed movie. Both paths deliver through the same
 * onDataSuccess callback, so if both run, a listener receives the stored copy (possibly null) and
 * then the fresh one. Request errors are logged and passed to onError.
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

public class MovieManager extends SimpleManager{

    private MovieManagerInterface mMovieManagerInterface;
    /**
     * Row id used both to build the request URL and to find the stored movie that the response
     * updates.
     */
    private long idMovie;

    public MovieManager(Context context, long idMovie, MovieManagerInterface listener){
        super(context);
        serviceUrl = ServiceCatalog.movie(idMovie);
        this.idMovie = idMovie;
        this.method = Request.Method.GET;
        mMovieManagerInterface = listener;
    }

    /**
     * Variant that requests the movie from the upcoming-releases endpoint instead of the regular
     * movie endpoint; otherwise it is set up like the first constructor.
     */
    public MovieManager(Context context, long idMovie, MovieManagerInterface listener, boolean coming ){
        super(context);
        serviceUrl = ServiceCatalog.moviesComingById(idMovie);
        this.idMovie = idMovie;
        mContext = context;
        this.method = Request.Method.GET;
        mMovieManagerInterface = listener;
    }

    @Override
    protected void onExecuteRequest() {
        // A missing row and a SQLite failure both leave this null, and the listener is still
        // called with that null.
        Movie movie = null;
        try {
            movie = Movie.findById(idMovie);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        mMovieManagerInterface.onDataSuccess(movie);
    }

    @Override
    protected void handleResponse(final BaseResponse resp) {

        new AsyncTask<Void, Void, Movie>() {
            @Override
            protected Movie doInBackground(Void... params) {

                Movie movie = GsonUtil.getInstance().fromJson(resp.result, Movie.class);

                // Only a movie already stored is updated; one absent from the store is not
                // inserted but is still returned. If updateInfoMovie throws, endTransaction runs
                // without the success mark and the update is rolled back.
                ActiveAndroid.beginTransaction();
                try {
                    Movie movieToUpdate = Movie.findById(idMovie);
                    if(movieToUpdate != null){
                        movieToUpdate.updateInfoMovie(movie.info);
                    }
                    ActiveAndroid.setTransactionSuccessful();
                }finally {
                    ActiveAndroid.endTransaction();
                }

                return movie;
            }

            @Override
            protected void onPostExecute(Movie movie) {
                super.onPostExecute(movie);

                // onPostExecute runs on the main thread, so the listener may touch UI here.
                if (mMovieManagerInterface != null) {
                    mMovieManagerInterface.onDataSuccess(movie);
                }
            }
        }.execute();

    }

    @Override
    protected void onRequestError(String e) {
        Log.d("Cytatro_Log",e);

        if (mMovieManagerInterface != null) {
            mMovieManagerInterface.onError(e);
        }
    }

    public interface MovieManagerInterface extends BaseManagerInterface {
        public void onDataSuccess(Movie m);
    }
}
