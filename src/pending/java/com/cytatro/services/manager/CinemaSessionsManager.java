/*
 * Loads the movies showing at one cinema and delivers them with each movie's sessions in date
 * order. The URL comes from ServiceCatalog.getCinemaSessions. handleResponse parses the list with
 * Gson on an AsyncTask, sorts the sessions there and calls onDataSuccess on completion. Request
 * failures go straight to onError.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.cytatro.beans.Movie;
import com.cytatro.beans.Session;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CinemaSessionsManager extends SimpleManager {
    /**
     * Both result paths call this listener without a null check, so the constructor must receive
     * one.
     */
    private CinemaSessionsManager.SessionsManagerInterface sessionsManagerInterface;

    public CinemaSessionsManager(Context c, SessionsManagerInterface movieSessionsManagerInterface, long cinemaId) {
        super(c);

        sessionsManagerInterface = movieSessionsManagerInterface;
        serviceUrl = ServiceCatalog.getCinemaSessions(cinemaId);
    }

    @Override
    protected void onExecuteRequest() {
        //Nothing to do here
    }

    @Override
    protected void handleResponse(final BaseResponse response) {

        new AsyncTask<Void, Void, List<Movie>>() {

            @Override
            protected List<Movie> doInBackground(Void... params) {
                List<Movie> result = GsonUtil.getInstance().fromJson(response.result,
                        new TypeToken<List<Movie>>() {
                        }.getType());

                for (Movie m : result) {
                    // Movies without a session list are left as they are; sorting reorders each
                    // movie's own list in place.
                    if (m.getSessions() != null)
                        Collections.sort(m.getSessions(), new Comparator<Session>() {
                            @Override
                            public int compare(Session o1, Session o2) {
                                long d1 = o1.getDate();
                                long d2 = o2.getDate();
                                // Uses explicit comparisons rather than subtracting, since a long
                                // difference cast to int could overflow; e.g. dates 100 and 50
                                // give 1, placing the later session after the earlier.
                                return d1 > d2 ? 1 : (d1 < d2 ? -1 : 0);
                            }
                        });
                }

                return result;
            }

            @Override
            protected void onPostExecute(List<Movie> result) {
                super.onPostExecute(result);
                sessionsManagerInterface.onDataSuccess(result);
            }
        }.execute();
    }

    @Override
    protected void onRequestError(String errorMessage) {
        // The superclass onRequestError is not called here.
        sessionsManagerInterface.onError(errorMessage);
    }

    public interface SessionsManagerInterface extends BaseManagerInterface {
        void onDataSuccess(List<Movie> result);
    }
}
