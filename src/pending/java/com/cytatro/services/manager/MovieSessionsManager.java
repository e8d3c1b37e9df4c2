/*
 * Fetches the cinemas showing one movie, each with its sessions. The constructor picks one of
 * three requests: all cinemas in the current area, favorites with the cinema ids sent as request
 * data, or a URL built from a "cinema_ids" entry. Off the main thread, the response is parsed,
 * each cinema's favorite flag is set, and each cinema's sessions are sorted by date. The cinemas
 * are then sorted and passed to onDataSuccess together with cinemasFav. Nothing is read from local
 * storage before the request.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.cytatro.DataManager;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Session;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MovieSessionsManager extends SimpleManager {

    private MovieSessionsManagerInterface sessionsManagerInterface;
    /**
     * True for the two favorites requests; every returned cinema is then marked favorite without
     * checking the local store, and the value is handed back to the listener.
     */
    private boolean cinemasFav;

    //Crear peticion para traer todos los cines
    public MovieSessionsManager(Context context, MovieSessionsManagerInterface sessionsInterface,  long movieId){
        super(context);
        sessionsManagerInterface = sessionsInterface;
        serviceUrl = ServiceCatalog.movieSessions(movieId, DataManager.getInstance(context).getCurrentArea());
        this.method = Request.Method.GET;
        this.cinemasFav = false;
    }
    //Crear peticion de cines favoritos
    public MovieSessionsManager(Context context, MovieSessionsManagerInterface sessionsInterface,  long movieId, Map<String, String> cinemaIds){
        super(context);
        sessionsManagerInterface = sessionsInterface;
        serviceUrl = ServiceCatalog.movieSessionsFavCinemas(movieId);
        this.method = Request.Method.GET;
        this.data = cinemaIds;
        this.cinemasFav = true;
    }

    /**
     * Embeds the "cinema_ids" value from the map in the URL; unlike the map constructor, the map
     * is not sent as request data.
     */
    public MovieSessionsManager(Context context, MovieSessionsManagerInterface sessionsInterface, long movieId , Map<String, String> headers, boolean fav){
        super(context);
        this.sessionsManagerInterface = sessionsInterface;
        serviceUrl = ServiceCatalog.movieSessionsByCinemasIds(movieId, headers.get("cinema_ids"));
        this.method = Request.Method.GET;
        this.cinemasFav = true;
    }

    /**
     * Does nothing, so this manager reports only through handleResponse and onRequestError.
     */
    @Override
    protected void onExecuteRequest() {
    }

    @Override
    protected void handleResponse(final BaseResponse baseResponse) {

        new AsyncTask<Void, Void, List<Cinema>>() {
            @Override
            protected List<Cinema> doInBackground(Void... params) {
                List<Cinema> cinemas;
                try {
                    // The anonymous TypeToken subclass keeps the generic List<Cinema> type, so
                    // Gson builds Cinema elements instead of untyped maps.
                    TypeToken type = new TypeToken<List<Cinema>>(){};
                    cinemas = GsonUtil.getInstance().fromJson(baseResponse.result, type.getType());

                    if(cinemasFav){
                        for(Cinema d: cinemas) {
                            d.setIs_favorite(true);
                        }
                    } else {
                        // Looks up each cinema's favorite status in the local store by cinema id,
                        // one lookup per cinema.
                        for(Cinema d: cinemas) {
                            boolean cinemaIsFav = Cinema.isFavorite(d.getCinemaId());
                            d.setIs_favorite(cinemaIsFav);
                        }
                    }
                }catch (Exception e){
                    // Any failure while parsing or marking, such as a NullPointerException when
                    // the parsed list is null, returns null; onPostExecute turns that into an
                    // onError call.
                    Log.e("Cytatro_Log", String.valueOf(e.getMessage()));
                    return null;
                }

                for(Cinema c : cinemas) {
                    Collections.sort(c.sessions, new Comparator<Session>() {
                        @Override
                        public int compare(Session lhs, Session rhs) {
                            // Orders sessions ascending by date with explicit comparisons, which
                            // avoids the overflow of casting a long difference to int. Example:
                            // dates 300 and 100 return 1, so 100 comes first.
                            long d1 = lhs.getDate();
                            long d2 = rhs.getDate();
                            return d1 == d2 ? 0 : d1 > d2 ? 1 : -1;
                        }
                    });
                }

                return cinemas;
            }

            @Override
            protected void onPostExecute(List<Cinema> cinemas) {
                super.onPostExecute(cinemas);

                if(cinemas != null) {
                    // Cinemas are sorted by their natural ordering on the main thread, just before
                    // delivery.
                    Collections.sort(cinemas);
                    sessionsManagerInterface.onDataSuccess(cinemas, cinemasFav);
                } else {
                    sessionsManagerInterface.onError("Could not read sessions response");
                }
            }
        }.execute();

    }

    @Override
    protected void onRequestError(String error) {
        sessionsManagerInterface.onError(error);
    }

    public interface MovieSessionsManagerInterface extends BaseManagerInterface {
        void onDataSuccess(List<Cinema> cinemas, boolean bol);
    }
}
