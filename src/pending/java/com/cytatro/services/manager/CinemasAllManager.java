/*
 * Downloads the full cinema list with a GET and passes it to a CinemaManagerInterface.
 * handleResponse parses the JSON with Gson on an AsyncTask and calls onDataCinemasSuccess once the
 * task completes. A network failure is logged and sent to onError.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.cytatro.beans.Cinema;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager para obtener la informacion de todos los cines
 */
public class CinemasAllManager extends SimpleManager {

    /**
     * Used without null checks, so the constructor must receive a listener.
     */
    private CinemaManagerInterface mCinemaManagerInterface;

    public CinemasAllManager(Context c, CinemaManagerInterface cinemaInterface) {
        super(c);
        this.serviceUrl = ServiceCatalog.getAllCinemas();
        this.mContext = c;
        this.method = Request.Method.GET;
        mCinemaManagerInterface = cinemaInterface;
    }

    @Override
    protected void onExecuteRequest() {
        //Nothing to do here
    }

    @Override
    protected void handleResponse(final BaseResponse response) {

        new AsyncTask<Void, Void, List<Cinema>>() {

            @Override
            protected List<Cinema> doInBackground(Void... params) {
                List<Cinema> cinem;
                try {
                    cinem = GsonUtil.getInstance().fromJson(response.result,
                            new TypeToken<List<Cinema>>() {
                            }.getType());
                } catch (JsonParseException e) {
                    // A malformed body is not reported as an error: the listener gets an empty
                    // list through the success callback, so it cannot tell a parse failure from a
                    // server with no cinemas.
                    cinem = new ArrayList<>();
                }
                return cinem;
            }

            @Override
            protected void onPostExecute(List<Cinema> cinema) {
                super.onPostExecute(cinema);
                mCinemaManagerInterface.onDataCinemasSuccess(cinema);
            }
        }.execute();


    }

    @Override
    protected void onRequestError(String errorMessage) {
        // Logs at debug level under the Cytatro_Log tag before notifying the listener.
        Log.d("Cytatro_Log", errorMessage);
        mCinemaManagerInterface.onError(errorMessage);
    }

    public interface CinemaManagerInterface extends BaseManagerInterface {
        void onDataCinemasSuccess(List<Cinema> cinema);
    }
}
