/*
 * Loads the cinemas of an area from the local ActiveAndroid cache in onExecuteRequest and from the
 * server in handleResponse, and writes the server list back to the cache. The area is either
 * passed in or taken from DataManager's current area, and it drives both the cinemasForArea URL
 * and the cache query. Both paths report through onDataCinemasSuccess. Every callback is skipped
 * when no listener was given.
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
import com.cytatro.beans.Cinema;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Manager para obtener los cines de un area
 */
public class CinemasManager extends SimpleManager {

    /**
     * Interface para notificar cuando los datos estan disponibles
     */

    private CinemasManagerInterface mCinemasManagerInterface;

    private Area mArea;

    /**
     * Has no listener, so results are dropped; only the cache update in handleResponse has an
     * effect.
     */
    public CinemasManager(Context c) {
        super(c);
        this.mArea = DataManager.getInstance(c).getCurrentArea();
        this.serviceUrl = ServiceCatalog.cinemasForArea(mArea, c);
        this.mContext = c;
        this.method = Request.Method.GET;
    }

    public CinemasManager(Context c, CinemasManagerInterface cinemaInterface, Area area) {
        super(c);
        this.mArea = area;
        this.serviceUrl = ServiceCatalog.cinemasForArea(area, c);

        this.mCinemasManagerInterface = cinemaInterface;
        this.mContext = c;
        this.method = Request.Method.GET;

    }

    public CinemasManager(Context c, CinemasManagerInterface cinemaInterface) {
        super(c);
        this.mArea = DataManager.getInstance(c).getCurrentArea();
        this.serviceUrl = ServiceCatalog.cinemasForArea(mArea, c);

        this.mCinemasManagerInterface = cinemaInterface;
        this.mContext = c;
        this.method = Request.Method.GET;
    }

    @Override
    protected void onExecuteRequest() {
        // Stays null when the database read fails, and the listener then receives null rather than
        // an error.
        List<Cinema> cinemas = null;
        try {
            // Reads the cached cinemas of the area this manager was built for.
            cinemas = Cinema.getAll(mArea, this.mContext);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (mCinemasManagerInterface != null)
            mCinemasManagerInterface.onDataCinemasSuccess(cinemas);
    }

    @Override
    protected void handleResponse(final BaseResponse response) {

        new AsyncTask<Void, Void, List<Cinema>>() {

            @Override
            protected List<Cinema> doInBackground(Void... params) {
                List<Cinema> cinema = GsonUtil.getInstance().fromJson(response.result,
                        new TypeToken<List<Cinema>>() {
                        }.getType());

                // setTransactionSuccessful is reached only if nothing above it throws, and
                // endTransaction in the finally block always ends the transaction, so a failure
                // part way rolls back the removal and the inserts together.
                ActiveAndroid.beginTransaction();

                try {
                    Cinema.removeAllCinemaWithOutFavorite();
                    for (Cinema c : cinema) {
                        // A cinema is saved only when findById finds no row with its id; e.g. with
                        // server ids 1, 2 and 3 and row 2 still present after the removal, only 1
                        // and 3 are inserted.
                        if (Cinema.findById(c.getCinemaId()) == null)
                            c.save();
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    ActiveAndroid.endTransaction();
                }


                // The listener receives the full parsed list, including cinemas that were not
                // saved.
                return cinema;
            }

            @Override
            protected void onPostExecute(List<Cinema> result) {
                super.onPostExecute(result);
                if (mCinemasManagerInterface != null)
                    mCinemasManagerInterface.onDataCinemasSuccess(result);
            }
        }.execute();

    }

    @Override
    protected void onRequestError(String errorMessage) {
        Log.d("Cytatro_Log", errorMessage);
        if (mCinemasManagerInterface != null)
            mCinemasManagerInterface.onError(errorMessage);
    }

    public interface CinemasManagerInterface extends BaseManagerInterface {
        void onDataCinemasSuccess(List<Cinema> cinemas);
    }
}
