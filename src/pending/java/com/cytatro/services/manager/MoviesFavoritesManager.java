/*
 * Manages the user's favorite movies in modes set by the constructor. Without a movie, it lists
 * favorites with a GET. With a movie, it checks the local store to decide whether to add or remove
 * that movie. onExecuteRequest applies the change locally at once, or reads the stored list, and
 * reports it. handleResponse either replaces every stored favorite with the server's "data" array
 * or, for a bare empty-array reply, reapplies the single add or delete. Both paths report through
 * onDataFavMovieSuccess along with the ActionManager value.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request;
import com.cytatro.beans.MovieFav;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Manager para el listado de favoritos: POST de peliculas favoritas, GET del listado de las
 * peliculas favoritas y DELETE de peliculas favoritas
 */
public class MoviesFavoritesManager extends  SimpleManager {


    /**
     * GET is the default; only the three-argument constructor picks ADD or DELETE.
     */
    public enum ActionManager{
        ADD,
        DELETE,
        GET
    }

    private MoviesFavoritesManagerInterface mListener;
    private MovieFav mMovie;
    private ActionManager mAction = ActionManager.GET;

    /**
     * Listener-less variant; its response still replaces the stored favorites, but no callback
     * fires.
     */
    public MoviesFavoritesManager(Context context) {
        super(context);
        serviceUrl = ServiceCatalog.moviesFavs();

        method = Request.Method.GET;
    }

    public MoviesFavoritesManager(Context context, MoviesFavoritesManagerInterface mMoviesInterface) {
        super(context);
        serviceUrl = ServiceCatalog.moviesFavs();
        mListener = mMoviesInterface;

        method = Request.Method.GET;
    }

    public MoviesFavoritesManager(Context context, MoviesFavoritesManagerInterface mMoviesInterface, MovieFav id) {
        super(context);
        mMovie = id;
        // The action must be set before requestGenerator runs, because requestGenerator reads
        // mAction to choose the HTTP method.
        mAction = getAction(id);
        serviceUrl = ServiceCatalog.moviesFavs();
        mListener = mMoviesInterface;
        requestGenerator(id);
    }

    private void requestGenerator(MovieFav id){
        HashMap<String, String> mData = new HashMap<>();
        mData.put("movie_id", String.valueOf(id.getMovieId()));
        // Addition is sent as PUT; removal as POST with "_method"=DELETE. Both carry movie_id.
        if(mAction.equals(ActionManager.ADD)){
            method = Request.Method.PUT;
        }else{
            mData.put("_method","DELETE");
            method = Request.Method.POST;
        }
        data = mData;
    }

    private ActionManager getAction(MovieFav movieFav){
        // A movie already stored as favorite gets DELETE and any other gets ADD, so repeated calls
        // toggle it.
        if(MovieFav.isFavorite(movieFav.getMovieId())){
            return ActionManager.DELETE;
        }else{
            return ActionManager.ADD;
        }
    }
    @Override
    protected void onExecuteRequest() {
        if (mMovie != null){
            try {
                String message;
                // The local store changes before the server responds, and a toast confirms the
                // change.
                if(mAction.equals(ActionManager.ADD)){
                    message = "Película agregada a favoritos";
                    mMovie.save();
                }else{
                    mMovie.deleteFavorite();
                    message = "Película eliminada de favoritos";
                }
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                // Reports an empty list for a single-movie change; the caller learns what happened
                // from mAction.
                mListener.onDataFavMovieSuccess(new ArrayList<MovieFav>(), mAction);
            } catch (SQLiteException e) {
                // A SQLite failure shows an error toast and skips the listener callback.
                e.printStackTrace();
                Toast.makeText(mContext,"Hubo un problema al agregar la película como favorita",Toast.LENGTH_SHORT).show();
            }
        }else {
            // Starts as an empty list, so a SQLite failure still reports an empty list rather than
            // null.
            List<MovieFav> moviesFavs = new ArrayList<MovieFav>();
            try {
                moviesFavs = MovieFav.getAll();
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            if (mListener != null) {
                mListener.onDataFavMovieSuccess(moviesFavs, mAction);
            }
        }
    }

    @Override
    protected void handleResponse(final BaseResponse resp) {
        new AsyncTask<Void, Void, List<MovieFav>>() {
            @Override
            protected List<MovieFav> doInBackground(Void... params) {

                List<MovieFav> movies = null;

                try {

                    // A non-null resultJSON selects the full-list path. The clean and the re-save
                    // share one transaction, so a failed save keeps the old favorites.
                    if(resp.resultJSON != null){
                        movies = GsonUtil.getInstance().fromJson(resp.resultJSON.get("data").toString(), new TypeToken<List<MovieFav>>() {
                        }.getType());

                        ActiveAndroid.beginTransaction();
                        try {
                            MovieFav.cleanMoviesFavorites();

                            for (MovieFav m : movies) {
                                m.save();
                            }
                            ActiveAndroid.setTransactionSuccessful();
                        }finally {
                            ActiveAndroid.endTransaction();
                        }
                    }else if(resp.result.equals("[]")){
                        // A bare "[]" reply repeats the local add or delete; movies stays null, so
                        // the listener then receives null.
                        if(mAction.equals(ActionManager.ADD)) {
                            mMovie.save();
                        }else{
                            mMovie.deleteFavorite();
                        }
                    }

                } catch (JSONException e) {
                    // A missing "data" key lands here before movies is assigned, and the listener
                    // receives null.
                    e.printStackTrace();
                }

                return movies;
            }

            @Override
            protected void onPostExecute(List<MovieFav> movies) {
                super.onPostExecute(movies);

                if (mListener != null) {
                    mListener.onDataFavMovieSuccess(movies, mAction);
                }
            }
        }.execute();

    }

    @Override
    protected void onRequestError(String e) {
        Log.d("Cytatro_Log",e);

        if (mListener != null) {
            mListener.onError(e);
        }
    }

    public interface MoviesFavoritesManagerInterface extends BaseManagerInterface {
        public void onDataFavMovieSuccess(List<MovieFav> movies, ActionManager action);
    }
}
