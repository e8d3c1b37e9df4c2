/*
 * Toggles a movie's seen flag on the server and in the local MovieFav store. The constructor reads
 * the current local status once and builds the request from it. onExecuteRequest flips the local
 * flag at once and reports it, and handleResponse writes the flipped value again. onRequestError
 * writes back the status captured at construction.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.cytatro.beans.MovieFav;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.HashMap;

public class MovieSeenManager extends  SimpleManager{

    private MovieSeenManagerInterface mListener;
    private MovieFav mMovie;
    /**
     * Seen status as it was at construction; every later write is relative to this value, not to
     * the row's state at that moment.
     */
    private boolean movieSeen = false;

    public MovieSeenManager(Context context, MovieFav movie, MovieSeenManagerInterface mMovieFavoritesInterface) {
        super(context);
        serviceUrl = ServiceCatalog.moviesSeen();
        mListener = mMovieFavoritesInterface;
        mMovie = movie;
        requestGenerator(movie);
    }

    private void requestGenerator(MovieFav movie){
        movieSeen = MovieFav.isSeen(movie.getMovieId());
        HashMap<String, String> mData = new HashMap<>();
        mData.put("movie_id", String.valueOf(movie.getMovieId()));
        // Unmarking is sent as a POST with "_method"=DELETE, marking as a PUT; both carry
        // movie_id. Example: an already-seen movie yields POST {movie_id, _method=DELETE}.
        if(movieSeen){
            mData.put("_method","DELETE");
            method = Request.Method.POST;
        } else {
            method = Request.Method.PUT;
        }
        data = mData;
    }

    @Override
    protected void onExecuteRequest() {
        if(mMovie != null) {

            // Flips the row's current flag, then reports the new value to the listener before any
            // server reply.
            boolean status = !mMovie.isSeen();
            MovieFav.setSeenStatus(mMovie.getMovieId(), status);
            mListener.onDataSeenSuccess(status);
        }
    }

    @Override
    protected void handleResponse(final BaseResponse response) {

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {


                String result = String.valueOf(response.result);
                // Sets !movieSeen rather than toggling again, so repeating it after
                // onExecuteRequest's flip leaves the stored value unchanged.
                MovieFav.setSeenStatus(mMovie.getMovieId(), !movieSeen);



                return !movieSeen;
            }

            @Override
            protected void onPostExecute(Boolean response) {
                super.onPostExecute(response);

                mListener.onDataSeenSuccess(response);
            }
        }.execute();

    }

    @Override
    protected void onRequestError(String e) {
        Log.d("Cytatro_Log",e);
        if(mMovie != null) {
            // Restores the pre-request status, undoing the local flip from onExecuteRequest.
            MovieFav.setSeenStatus(mMovie.getMovieId(), movieSeen);
        }
        mListener.onError(e);
    }


    public interface MovieSeenManagerInterface extends BaseManagerInterface {
        public void onDataSeenSuccess(boolean seen);
    }
}
